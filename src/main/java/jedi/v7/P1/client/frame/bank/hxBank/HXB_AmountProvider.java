package jedi.v7.P1.client.frame.bank.hxBank;

/**
 * 存款取款金额取得规范
 */
public interface HXB_AmountProvider {
	/**
	 * 当前时间是否合法
	 * @return
	 */
	boolean isLegal4Time();
	/**
	 * 取得金额
	 * @return
	 */
	double getMoeny();
}
