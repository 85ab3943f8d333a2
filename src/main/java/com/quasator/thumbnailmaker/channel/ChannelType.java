package com.quasator.thumbnailmaker.channel;

/**
 * The device a channel banner is previewed on, in the order of the picker's tabs.
 */
public enum ChannelType {
    TV, DESKTOP, TABLET, MOBILE
}
