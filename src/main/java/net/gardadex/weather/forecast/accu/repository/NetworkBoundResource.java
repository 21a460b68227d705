package net.gardadex.weather.forecast.accu.repository;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import net.gardadex.weather.forecast.accu.model.Resource;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param <T> the type of the desired Observable object ecapsulated in the underlying Resource.
 */
public abstract class NetworkBoundResource<T> {

  private final Observable<Resource<T>> result;
  private T data;

  /**
   * The pipeline is built once, during construction. loadFromDb and createCall are called here,
   * before subclass field initializers run. Only the first database value is used, and an empty
   * database stream goes straight to the network.
   */
  @MainThread NetworkBoundResource() {
    result = loadFromDb()
        .firstElement()
        .toObservable()
        .flatMap(this::handleNetworkResult)
        .switchIfEmpty(fetchFromNetwork());
  }

  /**
   * Remembers the cached value so the loading Resource emitted before a refetch carries it.
   */
  private ObservableSource<Resource<T>> handleNetworkResult(T dbResult) throws Exception {
    data = dbResult;
    if (this.shouldFetch(dbResult)) {
      return fetchFromNetwork();
    } else {
      return Observable.just(Resource.success(dbResult));
    }
  }
  /**
   * Emits the database's first value after a save, not the network item. A read error becomes an
   * error Resource.
   */
  private ObservableSource<Resource<T>> mapDbResult(T dbResult) throws Exception{
    return loadFromDb().firstElement()
        .toObservable().map(Resource::success)
        .onErrorReturnItem(Resource.error(null,null));
  }
  /**
   * Emits loading with the last cached value first, which is null if nothing was cached. A network
   * call that emits nothing yields an error Resource.
   */
  private Observable<Resource<T>> fetchFromNetwork() {
    return Observable.just(Resource.loading(data))
        .concatWith(createCall()
            .doOnNext(NetworkBoundResource.this::saveCallResult)
            .flatMap(this::mapDbResult)
            .defaultIfEmpty(Resource.error(null,null))
        );
  }

  /**
   * Called to get the cached data from the database.
   * @return the cached data from database.
   */
  @NonNull @MainThread protected abstract Observable<T> loadFromDb();

  /**
   * Called with the data in the database to decide whether to fetch data from
   * network or use the cached data.
   * @param data the data to be used to decide.
   * @return true if data should be fetched from network, otherwise false. Cached
   *         data will be used.
   */
  protected abstract boolean shouldFetch(@Nullable T data);

  /**
   * Called to create call to the network to get the desired data.
   * @return the desired data from network.
   */
  protected abstract Observable<T> createCall();

  /**
   * Called to save the result of the API response into the database.
   *
   * @param data the data to save.
   */
  @WorkerThread protected abstract void saveCallResult(@NonNull T data);

  public Observable<Resource<T>> asObservable() {
    return result;
  }
}
