/*
 * Binds an activity model from JSON, keeping the serializer context and the raw object. When
 * "overrides" is present it builds a one-page OverrideCollection, with the next-page link copied
 * if given. Each override is first parsed into an OverrideItem and then handed its own JSON to
 * finish binding. Without that key the overrides field keeps its earlier value.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Arrays;

public class OverridesDeserializer extends BaseActivityModel implements Bindable {
  public OverrideCollection overrides;

  public JsonObject json;

  public BindingContext deserializer;

  @Override
  public void bind(BindingContext deserializer, JsonObject json) {
    this.deserializer = deserializer;
    this.json = json;

    if (json.has("overrides")) {
      OverridePage page = new OverridePage();
      if (json.has("overrides@odata.nextLink")) {
        page.nextLink = json.get("overrides@odata.nextLink").getAsString();
      }

      // The array is re-parsed from its string form to get each element as its own JsonObject.
      // Each element is then turned back into a string for the typed parse.
      JsonObject[] deserialized = deserializer.fromJson(json.get("overrides").toString(), JsonObject[].class);
      OverrideItem[] overrides = new OverrideItem[deserialized.length];
      for (int i = 0; i < deserialized.length; i++) {
        overrides[i] = deserializer.fromJson(deserialized[i].toString(), OverrideItem.class);
        overrides[i].deserialize(deserializer, deserialized[i]);
      }

      page.overrides = Arrays.asList(overrides);
      // The second argument is null, so the collection is built from this page alone.
      this.overrides = new OverrideCollection(page, null);
    }

  }
}
