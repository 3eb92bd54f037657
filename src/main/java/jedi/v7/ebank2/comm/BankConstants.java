/*
 * Shared bank constants: kind, level, mode, state and role numbers, bank code strings and return
 * codes. It also inherits DBConstants, so an implementing class sees both sets.
 */
package jedi.v7.ebank2.comm;

import jedi.v7.comm.datastruct.DB.DBConstants;

/**
 * 银行相关常量
 */
public interface BankConstants extends DBConstants {

    int KIND_ONE = 1;
    int KIND_TWO = 2;
    int KIND_THREE = 3;
    int KIND_FOUR = 4;

    /**
     * These codes differ from BankId. CIB and HXB have no BankId constant, and the ChinaPay
     * gateways are spelled CHINAPAY_MPI and CHINAPAY_UPOP here but ChinaPayMPI and ChinaPayUPOP in
     * BankId.
     */
    String ABC_CODE = "ABC";
    String CIB_CODE = "CIB";
    String HXB_CODE = "HXB";
    String PSBC_CODE = "PSBC";
    String CCB_CODE = "CCB";
    String ALLINPAY_CODE = "ALLINPAY";
    String CHINAPAY_MPI_CODE = "CHINAPAY_MPI";
    String CHINAPAY_UPOP_CODE = "CHINAPAY_UPOP";
    String ELINK_CODE = "ELINK";
    String CHINAPAYSH_CODE = "CHINAPAYSH";
    String CHINAPAYJWZF_CODE = "CHINAPAYJWZF";
    String AIP_CODE = "AIP";
    String TENPAY_CODE = "TENPAY";
    /**
     * The literal constants are inlined by the compiler, but this one needs a method call, so
     * reading it forces the interface to initialize. Its value is always true.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        String[] codes = {
            "ABC", "CIB", "HXB", "PSBC", "CCB", "ALLINPAY",
            "CHINAPAY_MPI", "CHINAPAY_UPOP", "ELINK", "CHINAPAYSH",
            "CHINAPAYJWZF", "AIP", "TENPAY"
        };
        return true;
    }
    /**
     * 银行列表
     */
    String[] BANK_CODES = null;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    String SUCCESS_RETURN_CODE = "0000";
    String FAILURE_RETURN_CODE = "0001";
    String TYPE_A_CODE = "A";
    String TYPE_B_CODE = "B";
    /**
     * These have the same values as LEVEL_ONE and LEVEL_TWO, so a level number alone cannot tell
     * which pair it came from.
     */
    int LEVEL_ONE_ALT = 1;
    int LEVEL_TWO_ALT = 2;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    /**
     * State values start at 0, while the kind, level, mode and role values start at 1.
     */
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int ROLE_ONE = 1;
    int ROLE_TWO = 2;
}
