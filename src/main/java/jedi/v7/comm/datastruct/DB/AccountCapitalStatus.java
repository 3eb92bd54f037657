/*
 * Serializable holder of capital figures for an account: eight var_risk doubles in pairs suffixed
 * _1 and _2 for the L, C1, C2 and O groups, an int var_risk2_Level, var_usableMargin_4open and
 * var_delta_E0_L. Every accessor is a one-line get or set with no checks or derived values, so all
 * figures read 0 until a caller stores them.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class AccountCapitalStatus implements Serializable {

	private static final long serialVersionUID = -1315782227886678902L;

	/**
	 * Each group's _1 and _2 fields are set independently; nothing here keeps a pair consistent
	 * with each other.
	 */
	private double var_risk_L_1;
	private double var_risk_L_2;
	private double var_risk_C1_1;
	private double var_risk_C1_2;
	private double var_risk_C2_1;
	private double var_risk_C2_2;
	private double var_risk_O_1;
	private double var_risk_O_2;
	/**
	 * The level is the only int field; every other figure is a double.
	 */
	private int var_risk2_Level;
	private double var_usableMargin_4open;
	private double var_delta_E0_L;

	/**
	 * Accessor names keep the field names unchanged, underscores and case included, so renaming a
	 * field means renaming its getter and setter.
	 */
	public double getVar_risk_L_1() { return var_risk_L_1; }
	public void setVar_risk_L_1(double var_risk_L_1) { this.var_risk_L_1 = var_risk_L_1; }
	public double getVar_risk_L_2() { return var_risk_L_2; }
	public void setVar_risk_L_2(double var_risk_L_2) { this.var_risk_L_2 = var_risk_L_2; }
	public double getVar_risk_C1_1() { return var_risk_C1_1; }
	public void setVar_risk_C1_1(double var_risk_C1_1) { this.var_risk_C1_1 = var_risk_C1_1; }
	public double getVar_risk_C1_2() { return var_risk_C1_2; }
	public void setVar_risk_C1_2(double var_risk_C1_2) { this.var_risk_C1_2 = var_risk_C1_2; }
	public double getVar_risk_C2_1() { return var_risk_C2_1; }
	public void setVar_risk_C2_1(double var_risk_C2_1) { this.var_risk_C2_1 = var_risk_C2_1; }
	public double getVar_risk_C2_2() { return var_risk_C2_2; }
	public void setVar_risk_C2_2(double var_risk_C2_2) { this.var_risk_C2_2 = var_risk_C2_2; }
	public double getVar_risk_O_1() { return var_risk_O_1; }
	public void setVar_risk_O_1(double var_risk_O_1) { this.var_risk_O_1 = var_risk_O_1; }
	public double getVar_risk_O_2() { return var_risk_O_2; }
	public void setVar_risk_O_2(double var_risk_O_2) { this.var_risk_O_2 = var_risk_O_2; }
	public int getVar_risk2_Level() { return var_risk2_Level; }
	public void setVar_risk2_Level(int var_risk2_Level) { this.var_risk2_Level = var_risk2_Level; }
	public double getVar_usableMargin_4open() { return var_usableMargin_4open; }
	public void setVar_usableMargin_4open(double var_usableMargin_4open) { this.var_usableMargin_4open = var_usableMargin_4open; }
	public double getVar_delta_E0_L() { return var_delta_E0_L; }
	public void setVar_delta_E0_L(double var_delta_E0_L) { this.var_delta_E0_L = var_delta_E0_L; }
}
