/*
 * Declares 24 plain constants with no fields, constructors or methods, so each constant is told
 * apart only by its name and ordinal. Their doc comments are the only record of what value each
 * one stands for.
 */
package app.device;

public enum DeviceParam {

    /**
     * 终端号
     */
    DeviceParamTrmnlNo,
    /**
     * 商户号
     */
    DeviceParamMerchNo,
    /**
     * 流水批次号
     */
    DeviceParamBatchNo,
    /**
     * 流水号
     */
    DeviceParamFlowNo,
    /**
     * 保存上一笔签到状态
     * 0：未签到
     * 1：签到
     */
    DeviceParamSignFlag,
    /**
     * 保存上一笔终端是否需要结算 true：需要结算；false：不需要结算
     */
    DeviceParamSettleFlag,
    /**
     * 参数版本号
     */
    DeviceParamParamterVersion,
    /**
     * 参数任务号
     */
    DeviceParamParamterTaskId,
    /**
     * 软件版本号
     */
    DeviceParamSoftVersion,
    /**
     * 软件任务号
     */
    DeviceParamSoftTaskId,
    /**
     * 商户中文名称
     */
    DeviceParamMerchNm,
    /**
     * 借记交易总金额
     */
    DeviceParamDebitTotalAmount,
    /**
     * 借记交易总笔数
     */
    DeviceParamDebitTotalCount,
    /**
     * 贷记交易总金额
     */
    DeviceParamCreditTotalAmount,
    /**
     * 贷记交易总笔数
     */
    DeviceParamCreditTotalCount,
    /**
     * 签到日期
     */
    DeviceParamSignedDate,

    /**
     * 最后一笔订单打印状态，true-已打印，false-未打印
     */
    DeviceParamLastOrderPrintStatus,

    /**
     * 商户编号
     */
    DeviceParamMerchCode,

    /**
     * 围手环当前设置年份
     */
    DeviceParamPosYear,

    /**
     * 固件升级参数
     */
    DeviceParamUpadteUrl,
    /**
     * Unlike most constants here it has no doc comment; counting from zero, its ordinal is 20.
     */
    DeviceParamPosDate,

    /**
     * 存储交易结果未确认的记录
     */
    DeviceParamUnconfirmRecord,

    /**
     * sn 是否已经通过tms获取
     */
    DeviceParamTmsFlag,
    /**
     * This is the last constant, with ordinal 23; values() lists constants in declaration order,
     * so appending after it leaves every earlier ordinal unchanged.
     */
    DeviceParamPosSN



}
