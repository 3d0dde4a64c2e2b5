package unnamed;

import java.util.List;

/**
 * The answer of CityLoadTask: the cities saved on the device, or the error text.
 */
public interface CityListener {

    void onLoaded(List<CityEntity> value);

    void onError(String errorText);
}
