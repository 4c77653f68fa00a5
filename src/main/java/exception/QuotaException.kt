package exception

/** The investigate view model's name for the 40001 (余额不足) error SseErrors gives as [AppException]. */
typealias QuotaException = AppException
