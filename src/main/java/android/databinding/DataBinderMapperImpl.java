package android.databinding;

/**
 * The app-wide mapper that DataBindingUtil uses: this app's mapper and the mappers it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alnonex.doodlecamera.DataBinderMapperImpl());
    }
}
