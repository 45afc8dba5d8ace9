/*
 * Registers the bravevel.student module's mapper at construction, so every layout lookup by the
 * merged mapper goes through it.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it merges the app module's mapper, which brings in the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new bravevel.student.DataBinderMapperImpl());
  }
}
