package android.databinding;

/**
 * Normally generated. DataBindingUtil's static initializer does {@code new DataBinderMapperImpl()}
 * (same package, so the constructor may stay package-private). It only chains the app's own
 * mapper; MergedDataBinderMapper.addMapper also adds that mapper's collectDependencies(), the
 * adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.wellarix.kitchen.DataBinderMapperImpl());
    }
}
