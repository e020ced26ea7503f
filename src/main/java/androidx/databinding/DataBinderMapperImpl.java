package androidx.databinding;

/**
 * The application's merged mapper, used by DataBindingUtil: it asks this module's mapper, which
 * brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.pellelin.foris_control_app.DataBinderMapperImpl());
  }
}
