/*
 * Merges the app package's generated binding mapper into the mapper that data binding loads, so
 * its layouts resolve to their generated bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It holds the app's own mapper, which in turn names the
 * library's base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new at.velvetix.emurmurprimer.DataBinderMapperImpl());
  }
}
