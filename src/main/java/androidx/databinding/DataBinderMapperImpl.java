package androidx.databinding;

/** The mapper that DataBindingUtil loads by this name; it holds the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app's mapper. Without it, no layout here resolves to a binding.
     */
    DataBinderMapperImpl() {
        addMapper(new com.selvodex.cool.DataBinderMapperImpl());
    }
}
