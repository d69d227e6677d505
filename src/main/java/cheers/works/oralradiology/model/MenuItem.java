/*
 * Bundles three Android resource ids describing one menu entry: a title string, an icon drawable
 * and a background colour. ActionAdapter reads the title and icon when binding a card.
 */
package cheers.works.oralradiology.model;

import java.io.Serializable;

/**
 * Serializable to base view type items in this project
 */
public class MenuItem implements Serializable {

    private int titleResource;
    private int iconResource;
    private int bgColorResource;

    /**
     * The values are resource ids, not literal text or colours. The title goes to TextView.setText
     * and the icon to ImageView.setImageResource.
     */
    public MenuItem(int titleResource,int iconResource,int bgColorResource){
        super();
        this.titleResource=titleResource;
        this.iconResource=iconResource;
        this.bgColorResource=bgColorResource;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public int getBgColorResource() {
        return bgColorResource;
    }

    public void setBgColorResource(int bgColorResource) {
        this.bgColorResource = bgColorResource;
    }
}
