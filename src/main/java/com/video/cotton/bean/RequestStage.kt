package com.video.cotton.bean

/**
 * Declaration order fixes each stage's ordinal, so reordering constants changes any ordinal-based
 * comparison.
 */
enum class RequestStage {
    IDLE,
    BASE_START,         // 开始base
    BASE_LOADING,       // base：正在同步
    BASE_SUCCESS,       // base：成功
    BASE_FAILED,        // base：失败
    CONFIG_START,       // 开始config
    CONFIG_LOADING,     // config：正在同步
    CONFIG_SUCCESS,     // config：成功
    CONFIG_FAILED,      // config：失败
    ALL_FAILED          // base+config都失败
}
