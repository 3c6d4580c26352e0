package androidx.databinding;

/**
 * The app's merged mapper, as the data binding compiler generates it: the app's own layouts, then
 * those of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's generated mapper so its layouts resolve to binding classes.
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
