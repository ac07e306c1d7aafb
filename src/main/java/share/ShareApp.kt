package share

/**
 * 应用级共享数据（ShareAppHolder 实现）
 */
interface ShareApp
