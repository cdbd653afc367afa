/*
 * Pairs a channel with a number; both fields are public and can be changed after construction.
 */
package com.solvezo.model;

/**
 * 频道条目。
 */
public final class ChannelEntry {

    /**
     * 频道
     */
    public Channel channel;

    /**
     * 编号
     */
    public int index;

    public ChannelEntry(Channel channel, int index) {
        this.channel = channel;
        this.index = index;
    }
}
