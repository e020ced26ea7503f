package pl.pellelin.foris_control_app.domain;

/**
 * Supplies the device identifier; implementations decide where it comes from.
 */
public interface DeviceIdService {

	/**
	 * @return unique identifier of this device
	 */
	String getUniqueDeviceId();
}
