package com.privador.stargame.tools

/**
 * 渠道信息相关，保留备用
 */
class ChannelUtils
