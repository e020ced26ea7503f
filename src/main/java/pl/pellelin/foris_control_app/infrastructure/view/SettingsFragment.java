/*
 * Hosts the settings screen: onCreateView inflates the binding layout, builds a new
 * SettingsViewModel from the collaborators captured by the constructor, with this fragment as its
 * SettingCallbacks, binds it and calls init before returning the root view. onDestroyView hands
 * the view model onCleared, so each view model lives only as long as the view it was made for.
 * onConfirmCameraPermission answers the view model at once: true when the camera permission is
 * already granted, otherwise it starts an asynchronous permission request and returns false.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.view_models.SettingCallbacks;
import pl.pellelin.foris_control_app.application.view_models.SettingsViewModel;
import pl.pellelin.foris_control_app.databinding.FragmentSettingsBinding;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.infrastructure.view.utils.MessageIds;

/**
 * The settings screen, bound to a SettingsViewModel.
 */
public class SettingsFragment extends BaseFragment implements SettingCallbacks {

    /**
     * The fragment only passes this and the next two fields to each new SettingsViewModel.
     */
    private final DataStorageService dataStorage;
    private final String deviceId;
    private final ApplicationPreferences applicationPreferences;
    /**
     * Replaced on every onCreateView and read by onDestroyView, so it is null until the first view
     * is created.
     */
    private SettingsViewModel viewModel;

    public SettingsFragment(UseCases useCases, DataStorageService dataStorage, String deviceId, ApplicationPreferences applicationPreferences) {
        super(useCases);
        this.dataStorage = dataStorage;
        this.deviceId = deviceId;
        this.applicationPreferences = applicationPreferences;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // A fresh view model for each created view, so a recreated view starts again from init
        // rather than from the state of the previous one.
        viewModel = new SettingsViewModel(useCases, dataStorage, deviceId, applicationPreferences, this);
        binding.setViewModel(viewModel);
        // Runs after setViewModel, so the binding already refers to this view model when init
        // starts.
        viewModel.init();
        return binding.getRoot();
    }

    /**
     * Stops the view model's download status poll together with the view it updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the superclass has torn the view down; the view model is still referenced
        // here until the next onCreateView replaces it.
        viewModel.onCleared();
    }

    /**
     * Without the camera permission it is asked for, and the QR switch stays off until it is
     * turned on again once granted.
     */
    @Override
    public boolean onConfirmCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer comes back through the fragment's permission result callback, tagged
        // with MessageIds.CAMERA_PERMISSION_REQUEST; this method returns false before that answer
        // exists.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, MessageIds.CAMERA_PERMISSION_REQUEST);
        return false;
    }
}
