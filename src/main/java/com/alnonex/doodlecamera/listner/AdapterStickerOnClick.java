package com.alnonex.doodlecamera.listner;

/**
 * A tap on a sticker, with the path Picasso loads it from.
 */
public interface AdapterStickerOnClick {
    void onClick(String path);
}
