/*
 * Holds a list of content items together with the selected one, as a response object with plain
 * getters and setters. Neither field is checked for null.
 */
package unnamed;

import java.util.List;

public class ItemSelectionState extends BaseResponse {
   public ContentItem selectedItem;
   public List<ContentItem> items;

   public ContentItem getSelectedItem() {
      return this.selectedItem;
   }

   public List<ContentItem> getItems() {
      return this.items;
   }

   public void setSelectedItem(ContentItem selectedItem) {
      this.selectedItem = selectedItem;
   }

   public void setItems(List<ContentItem> items) {
      this.items = items;
   }
}
