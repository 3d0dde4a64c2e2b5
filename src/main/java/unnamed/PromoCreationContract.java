package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The getters and is-checks report the current input. updateToggles sets the price and timeline
 * switches together.
 */
public interface PromoCreationContract extends Task2, PresenterLifecycle {

    void showImages(List<? extends Uri> uris);

    void showProgress();

    void updateModel(PromoCreationModel model);

    void setCameraContents(List<? extends CameraContent> contents);

    void updateToggles(boolean price, boolean timeline);

    boolean isPriceEnabled();

    String getTitleText();

    String getDescriptionText();

    String getPriceText();

    boolean isTimelineEnabled();

    String getLinkText();

    void hideProgress();

    void bindOperations(SelectableOperations operations);
}
