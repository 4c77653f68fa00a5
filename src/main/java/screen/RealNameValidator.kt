package screen

/**
 * 实名认证校验常量：姓名与 18 位身份证号的格式，以及身份证号末位校验码的加权规则（GB 11643）。
 */
object RealNameValidator {
    /** 中文姓名，可含间隔号 */
    val REAL_NAME_REGEX = Regex("^[\\u4e00-\\u9fa5·]+$")

    /** 17 位数字加 1 位数字或 X */
    val ID_CARD_REGEX = Regex("^\\d{17}[\\dX]$")

    /** 前 17 位的加权因子 */
    val WI = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /** 加权和对 11 取余后对应的校验码 */
    val CHECK_CODES = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
}
