package com.quasator.thumbnailmaker.channel;

/**
 * The device a channel banner is previewed on, in the order of the picker's tabs, with the part of
 * the 2560 x 1440 banner that the device shows (centred).
 */
public enum ChannelType {
    TV(2560, 1440), DESKTOP(2560, 423), TABLET(1855, 423), MOBILE(1546, 423);

    public final int width;
    public final int height;

    ChannelType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
