package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it hands every layout on to the view
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valnonix.benjaminwordsworth.DataBinderMapperImpl());
  }
}
