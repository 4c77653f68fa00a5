package com.peldavex.ai.aop

/**
 * 标记需要记录耗时日志的方法，value 为日志里的说明文字。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class Log(val value: String = "")
