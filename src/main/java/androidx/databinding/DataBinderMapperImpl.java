/*
 * Builds a MergedDataBinderMapper that has the androidbaseconfig module's mapper added, so binding
 * lookups go through that mapper.
 */
package androidx.databinding;

/**
 * The app's binder mapper, found by DataBindingUtil under this name as the data-binding runtime
 * finds the one it generates. The app's layouts are mapped by the androidbaseconfig module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.evmedor.androidbaseconfig.DataBinderMapperImpl());
    }
}
