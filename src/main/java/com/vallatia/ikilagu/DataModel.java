/*
 * Plain holder for one list row, with public fields that the getters only mirror. NewsFragment
 * fills every field for a song, but ad rows keep null strings and id 0, so only viewType means
 * anything on an ad row.
 */
package com.vallatia.ikilagu;

/**
 * One row of the song list. viewType 0 is a song card and 1 is a native-ad row.
 */
public class DataModel {
    public String name;
    public String version;
    /**
     * This is the 1-based song number, and getId returns it.
     */
    public int id_;
    public String image;
    public String isitext;
    public int viewType;

    public DataModel(String name, String version, int id_, String image, String isitext, int viewType) {
        this.name = name;
        this.version = version;
        this.id_ = id_;
        this.image = image;
        this.isitext = isitext;
        this.viewType = viewType;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public int getId() {
        return id_;
    }

    public String getImage() {
        return image;
    }

    public String getIsitext() {
        return isitext;
    }

    public int getViewType() {
        return viewType;
    }
}
