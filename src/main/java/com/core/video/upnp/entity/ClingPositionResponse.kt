/*
 * Wraps a renderer's PositionInfo as the answer to a position query.
 */
package com.core.video.upnp.entity

import org.fourthline.cling.support.model.PositionInfo

class ClingPositionResponse(override val response: PositionInfo) : IResponse<PositionInfo>
