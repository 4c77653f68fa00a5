package asset

/** 资产明细的种类：金币、VIP。 */
enum class AssetKind {
    GOLD_COIN,
    VIP,
}
