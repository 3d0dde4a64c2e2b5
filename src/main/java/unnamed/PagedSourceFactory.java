/*
 * Supplies the paging library with data sources for integer-keyed pages. Each create call returns
 * a new PagedRequestDataSource, and every source created gets this factory's same page-loading
 * function and same error LiveData.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

public final class PagedSourceFactory<T> extends DataSource.Factory<Integer, T> {
   public final MutableLiveData<Throwable> errorLiveData;
   public final Function2<Integer, Long, DataPage<T>> useCaseFactory;

   public PagedSourceFactory(MutableLiveData<Throwable> errorLiveData, Function2<? super Integer, ? super Long, ? extends DataPage<T>> useCaseFactory) {
      super();
      Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      this.errorLiveData = errorLiveData;
      // The cast narrows the wildcard type to the field's exact Function2 type; the object itself
      // is stored as given.
      this.useCaseFactory = (Function2) useCaseFactory;
   }

   @Override
   public DataSource<Integer, T> create() {
      return new PagedRequestDataSource<>(this.useCaseFactory, this.errorLiveData);
   }
}
