/*
 * Shows a price as three labels in a row, aligned on their bottom edges: the leading digits, the
 * last two digits of the main part in a larger font, and the instrument's extra digits. setPrice
 * formats the price and splits it, the three setters supply the fonts, and getText joins the parts
 * again.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 报价按钮上的价格：前段(下标字体)、大字的两位点数、末位的附加小数(上标字体)。如 1.23 45 6。
 */
public class PricePairButtonLabel extends JPanel {
	private static final long serialVersionUID = -5300113046377390347L;

	private final JLabel subscriptLabel = new JLabel();
	private final JLabel priceLabel = new JLabel();
	private final JLabel superscriptLabel = new JLabel();

	public PricePairButtonLabel() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// An alignment of 1.0 puts all three labels on their bottom edges, even with different
		// font sizes.
		subscriptLabel.setAlignmentY(1.0f);
		priceLabel.setAlignmentY(1.0f);
		superscriptLabel.setAlignmentY(1.0f);
		add(subscriptLabel);
		add(priceLabel);
		add(superscriptLabel);
	}

	public void setPriceLabelFont(Font font) {
		priceLabel.setFont(font);
	}

	public void setSubscriptLabelFont(Font font) {
		subscriptLabel.setFont(font);
	}

	public void setSuperscriptLabelFont(Font font) {
		superscriptLabel.setFont(font);
	}

	/**
	 * 按产品的小数位显示价格
	 */
	public void setPrice(double price, String instrument) {
		// DecimalUtil.formatPrice formats with the instrument's number of decimal places.
		String text = DecimalUtil.formatPrice(price, instrument);
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
		// An unknown instrument has no extra digits.
		int extra = inst == null ? 0 : inst.getExtraDigit();
		// Clamped to the range 0 to the text length, so the substrings below stay in range.
		extra = Math.max(0, Math.min(extra, text.length()));
		String head = text.substring(0, text.length() - extra);
		// Example: "1.23456" with 1 extra digit gives head "1.2345" and big = 4, so "1.23" is
		// small, "45" is large and "6" is superscript. A head shorter than 2 characters goes
		// wholly to the large label.
		int big = Math.max(0, head.length() - 2);
		subscriptLabel.setText(head.substring(0, big));
		priceLabel.setText(head.substring(big));
		superscriptLabel.setText(text.substring(text.length() - extra));
		revalidate();
		repaint();
	}

	/** 显示的全部价格文字 */
	public String getText() {
		return subscriptLabel.getText() + priceLabel.getText() + superscriptLabel.getText();
	}

	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		// The JPanel superclass constructor can call setForeground before the label fields are
		// assigned; the null check skips the labels then.
		if (priceLabel != null) {
			subscriptLabel.setForeground(fg);
			priceLabel.setForeground(fg);
			superscriptLabel.setForeground(fg);
		}
	}
}
