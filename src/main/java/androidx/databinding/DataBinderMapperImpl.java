package androidx.databinding;

/**
 * Written by hand: the data binding compiler normally generates this. DataBindingUtil creates it
 * and asks it for every binding; it hands on to the app's mapper and that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selravia.business_manager.DataBinderMapperImpl());
  }
}
