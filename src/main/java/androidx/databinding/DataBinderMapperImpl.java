package androidx.databinding;

/**
 * Written here as an app's data binding build would generate it: DataBindingUtil looks its
 * mapper up under this name, and it hands on to the app's mapper (and that one's dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.privefen.yootix.DataBinderMapperImpl());
  }
}
