package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: the app module's mapper and, through its
 * collectDependencies, those of the modules it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.video.cotton.DataBinderMapperImpl());
  }
}
