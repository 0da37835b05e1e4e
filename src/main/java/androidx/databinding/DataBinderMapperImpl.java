/*
 * The mapper DataBindingUtil loads by this name: the data binding compiler writes it into the app,
 * merging the app module's mapper (which brings in its dependencies' mappers).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvania.shopper.DataBinderMapperImpl());
  }
}
