/*
 * Checks text typed as a number against three limits: whether a negative sign is allowed, the
 * maximum number of decimal places and the maximum value, beeping when validate rejects it. Static
 * helpers build option dialogs: one asks for a number and returns the typed text, another shows an
 * error code with a button that copies the full message to the clipboard through
 * CopyToClipboardListener. Character checks go through isAllowedChar, so a minus sign passes only
 * at index 0 and a point only when decimals are permitted.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.component.GradientButton;

import unnamed.LabeledRowFactory;

/**
 * 数字输入验证器
 */
public class NumberInputValidator {
	/** 最大小数位数 */
	public int maxDecimalDigits;
	/** 最大值 */
	public double maxValue;
	/** 是否允许负数 */
	public boolean allowNegative;
	
	public NumberInputValidator() {
	}
	
	public static String promptForNumber(Component parent) {
		String[] options = { Lang.CommLabel_Commit, Lang.CommLabel_Cancel };
		JTextField inputField = new JTextField(20);
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(LabeledRowFactory.createLabeledRow(BankLang.LANG1138, inputField, 80, JLabel.RIGHT));
		
		Object[] objs = { panel };
		int answer = JOptionPane.showOptionDialog(parent, objs, Lang.LANG10087,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE,
				null, options, Lang.CommLabel_Close);
		
		// Index 0 is the first option, Commit; Cancel or closing the dialog gives null.
		if (answer == 0) {
			return inputField.getText();
		} else {
			return null;
		}
	}

	private static void showDemo() {
		showMessageDialog(null, "www.baidu.comwww.baidu.comwww.baidu.comwww.baidu.comwww.baidu.com", "");
	}

	/**
	 * JOptionPane.showMessageDialog 的替代版
	 */
	public static void showMessageDialog(
			Component parent,
			String message,
			String errorCode) {
		String[] options = { Lang.CommLabel_OK };
		JPanel panel = new JPanel(new BorderLayout());
		// The message text is not laid out in the dialog; the user reaches it only through the
		// copy button below.
		panel.add(new JLabel(BankLang.LANG1075 + " ; " + errorCode), BorderLayout.NORTH);
		panel.add(createCopyButtonPanel(parent, message));
		Object[] objs = { panel };
		JOptionPane.showOptionDialog(parent, objs, Lang.LANG10087, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, Lang.CommLabel_Close);
	}
	
	/**
	 * 创建复制内容的按钮面板
	 */
	private static JPanel createCopyButtonPanel(Component parent, String message) {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		GradientButton copyButton = new GradientButton(BankLang.LANG1110);
		copyButton.setPreferredSize(new Dimension(200, 30));
		copyButton.addActionListener(new CopyToClipboardListener(message, parent));
		panel.add(copyButton);
		return panel;
	}
	
	private static String truncateText(String msg) {
		if(msg == null)
			return "";
		
		if(msg.length() < 25)
			return msg;

		StringBuffer sb = new StringBuffer();
		sb.append(msg.substring(0, 24));
		sb.append("...");
		return sb.toString();
	}
	
	/**
	 * 验证输入是否有效
	 */
	public boolean validate(String value) {
		// Beeps once on rejection so the user hears the refusal while typing.
		if (!isValidNumber(value)) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		return true;
	}
	
	/**
	 * 构造函数
	 */
	public NumberInputValidator(boolean allowNegative, int maxDecimalDigits, double maxValue) {
		this.maxDecimalDigits = 10;
		this.maxValue = Double.MAX_VALUE;
		this.allowNegative = true;
		this.maxDecimalDigits = maxDecimalDigits;
		this.maxValue = maxValue;
		this.allowNegative = allowNegative;
	}
	
	/**
	 * 验证字符串是否为有效数字
	 */
	public final boolean isValidNumber(String input) {
		try {
			// Empty text counts as valid so a field can be cleared; null input throws here and the
			// outer catch returns false.
			if (input.length() == 0) {
				return true;
			}
			
			char[] chars = input.toCharArray();
			boolean validChars = true;
			
			// 验证字符合法性
			boolean hasDecimalPoint = false;
			boolean hasNegativeSign = false;
			int decimalPointIndex = -1;
			
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				
				// 检查小数点
				if (c == '.') {
					// The index is recorded before the duplicate check, so with a single point it
					// marks where the fractional digits start.
					decimalPointIndex = i;
					if (hasDecimalPoint) {
						validChars = false;
						break;
					}
					hasDecimalPoint = true;
				}
				// 检查负号
				else if (c == '-') {
					if (hasNegativeSign) {
						validChars = false;
						break;
					}
					hasNegativeSign = true;
				}
				
				// 验证字符是否合法
				if (!isAllowedChar(i, c)) {
					validChars = false;
					break;
				}
			}
			
			// 验证小数位数
			if (decimalPointIndex >= 0) {
				// With decimals disallowed any point fails, though isAllowedChar has already
				// rejected it in the loop.
				if (maxDecimalDigits <= 0) {
					validChars = false;
				} else {
					// Digits after the point: for "12.345", length 6 minus index 2 minus 1 gives
					// 3, which fails when maxDecimalDigits is 2.
					int decimalPlaces = chars.length - decimalPointIndex - 1;
					if (decimalPlaces > maxDecimalDigits) {
						validChars = false;
					}
				}
			}
			
			if (!validChars) {
				return false;
			}
			
			// 验证最大值
			try {
				// Text such as "-" or "." passes the character checks but cannot be parsed; the
				// catch below lets it through as valid, so partial entry is not blocked. Only an
				// upper bound is checked; no minimum applies.
				double value = new Double(input).doubleValue();
				if (value > maxValue) {
					return false;
				}
			} catch (RuntimeException ex) {
				// 数字格式错误，但不影响功能
			}
			
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private boolean hasValidChars(char[] chars) {
		boolean hasDecimalPoint = false;
		boolean hasNegativeSign = false;
		int decimalPointIndex = -1;
		
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			
			// 检查小数点
			if (c == '.') {
				decimalPointIndex = i;
				if (hasDecimalPoint) {
					return false;
				}
				hasDecimalPoint = true;
			}
			// 检查负号
			else if (c == '-') {
				// 负号只允许出现在第一个字符
				if (hasNegativeSign) {
					return false;
				}
				hasNegativeSign = true;
			}
			
			// 验证字符是否合法
			if (!isAllowedChar(i, c)) {
				return false;
			}
		}
		
		// 验证小数位数
		if (decimalPointIndex >= 0) {
			if (maxDecimalDigits <= 0) {
				return false;
			}
			int decimalPlaces = chars.length - decimalPointIndex - 1;
			if (decimalPlaces > maxDecimalDigits) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 判断字符是否合法
	 */
	private boolean isAllowedChar(int index, char c) {
		// 允许在开头加负号
		if (index == 0 && c == '-' && allowNegative) {
			// A minus sign at any later index falls through to isDigit and fails; with
			// allowNegative false it fails even at index 0.
			return true;
		}
		
		// 允许小数点
		if (maxDecimalDigits > 0 && c == '.') {
			return true;
		}
		
		// 允许数字
		return Character.isDigit(c);
	}
}
