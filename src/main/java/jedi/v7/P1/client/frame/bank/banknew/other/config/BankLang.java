/*
 * Holds every bank screen text as a public static field whose starting value is its own key. The
 * language loader replaces that value with the current language's word. Code reads the fields when
 * it builds a screen, so texts picked up after loading appear in the chosen language. The four
 * helper methods map bank ids, account type codes, certificate codes and profile stream states to
 * display text. Bank names come from the language items and the two code lookups from
 * PaymentOption.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.config;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.PaymentOption;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

/**
 * The texts of the bank screens. Each field holds its key ("LANG1001"); ClientLanguageCaptain writes the word of the
 * current language into it (config/lang/&lt;locale&gt;.lang).
 */
public class BankLang {
	/**
	 * Every field must stay non-final and keep its exact key as initial value, or the loader
	 * cannot match it and overwrite it; a field never overwritten shows its key text on screen.
	 */
	public static String LANG1001 = "LANG1001";
	public static String LANG1002 = "LANG1002";
	public static String LANG1003 = "LANG1003";
	public static String LANG1004 = "LANG1004";
	public static String LANG1005 = "LANG1005";
	public static String LANG1006 = "LANG1006";
	public static String LANG1007 = "LANG1007";
	public static String LANG1008 = "LANG1008";
	public static String LANG1009 = "LANG1009";
	public static String LANG1010 = "LANG1010";
	public static String LANG1011 = "LANG1011";
	public static String LANG1012 = "LANG1012";
	public static String LANG1013 = "LANG1013";
	public static String LANG1014 = "LANG1014";
	public static String LANG1015 = "LANG1015";
	public static String LANG1016 = "LANG1016";
	public static String LANG1017 = "LANG1017";
	public static String LANG1018 = "LANG1018";
	public static String LANG1019 = "LANG1019";
	public static String LANG1020 = "LANG1020";
	public static String LANG1031 = "LANG1031";
	public static String LANG1032 = "LANG1032";
	public static String LANG1033 = "LANG1033";
	public static String LANG1034 = "LANG1034";
	public static String LANG1035 = "LANG1035";
	public static String LANG1036 = "LANG1036";
	public static String LANG1037 = "LANG1037";
	public static String LANG1038 = "LANG1038";
	public static String LANG1039 = "LANG1039";
	public static String LANG1040 = "LANG1040";
	public static String LANG1041 = "LANG1041";
	public static String LANG1042 = "LANG1042";
	public static String LANG1043 = "LANG1043";
	public static String LANG1045 = "LANG1045";
	public static String LANG1046 = "LANG1046";
	public static String LANG1050 = "LANG1050";
	public static String LANG1051 = "LANG1051";
	public static String LANG1052 = "LANG1052";
	public static String LANG1053 = "LANG1053";
	public static String LANG1054 = "LANG1054";
	public static String LANG1055 = "LANG1055";
	public static String LANG1056 = "LANG1056";
	public static String LANG1057 = "LANG1057";
	public static String LANG1059 = "LANG1059";
	public static String LANG1060 = "LANG1060";
	public static String LANG1061 = "LANG1061";
	public static String LANG1063 = "LANG1063";
	public static String LANG1064 = "LANG1064";
	public static String LANG1065 = "LANG1065";
	public static String LANG1066 = "LANG1066";
	public static String LANG1067 = "LANG1067";
	public static String LANG1073 = "LANG1073";
	public static String LANG1074 = "LANG1074";
	public static String LANG1075 = "LANG1075";
	public static String LANG1076 = "LANG1076";
	public static String LANG1077 = "LANG1077";
	public static String LANG1078 = "LANG1078";
	public static String LANG1079 = "LANG1079";
	public static String LANG1080 = "LANG1080";
	public static String LANG1081 = "LANG1081";
	public static String LANG1082 = "LANG1082";
	public static String LANG1083 = "LANG1083";
	public static String LANG1084 = "LANG1084";
	public static String LANG1085 = "LANG1085";
	public static String LANG1086 = "LANG1086";
	public static String LANG1087 = "LANG1087";
	public static String LANG1089 = "LANG1089";
	public static String LANG1090 = "LANG1090";
	public static String LANG1091 = "LANG1091";
	public static String LANG1092 = "LANG1092";
	public static String LANG1093 = "LANG1093";
	public static String LANG1095 = "LANG1095";
	public static String LANG1097 = "LANG1097";
	public static String LANG1099 = "LANG1099";
	public static String LANG1100 = "LANG1100";
	public static String LANG1101 = "LANG1101";
	public static String LANG1102 = "LANG1102";
	public static String LANG1103 = "LANG1103";
	public static String LANG1104 = "LANG1104";
	public static String LANG1105 = "LANG1105";
	public static String LANG1106 = "LANG1106";
	public static String LANG1110 = "LANG1110";
	public static String LANG1111 = "LANG1111";
	public static String LANG1112 = "LANG1112";
	public static String LANG1113 = "LANG1113";
	public static String LANG1114 = "LANG1114";
	public static String LANG1115 = "LANG1115";
	public static String LANG1116 = "LANG1116";
	public static String LANG1117 = "LANG1117";
	public static String LANG1118 = "LANG1118";
	public static String LANG1119 = "LANG1119";
	public static String LANG1120 = "LANG1120";
	public static String LANG1121 = "LANG1121";
	public static String LANG1122 = "LANG1122";
	public static String LANG1123 = "LANG1123";
	public static String LANG1124 = "LANG1124";
	public static String LANG1125 = "LANG1125";
	public static String LANG1126 = "LANG1126";
	public static String LANG1127 = "LANG1127";
	public static String LANG1128 = "LANG1128";
	public static String LANG1129 = "LANG1129";
	public static String LANG1130 = "LANG1130";
	public static String LANG1131 = "LANG1131";
	public static String LANG1132 = "LANG1132";
	public static String LANG1133 = "LANG1133";
	public static String LANG1134 = "LANG1134";
	public static String LANG1135 = "LANG1135";
	public static String LANG1136 = "LANG1136";
	public static String LANG1137 = "LANG1137";
	public static String LANG1138 = "LANG1138";
	public static String LANG1139 = "LANG1139";
	public static String LANG1140 = "LANG1140";
	public static String LANG1141 = "LANG1141";
	public static String LANG1142 = "LANG1142";
	public static String LANG1143 = "LANG1143";
	public static String LANG1144 = "LANG1144";
	public static String LANG1145 = "LANG1145";
	public static String LANG1146 = "LANG1146";
	public static String LANG1147 = "LANG1147";
	public static String LANG1148 = "LANG1148";
	public static String LANG1149 = "LANG1149";
	public static String LANG1150 = "LANG1150";
	public static String LANG1151 = "LANG1151";
	public static String LANG1152 = "LANG1152";
	public static String LANG1153 = "LANG1153";

	/** The bank's display name: the word of "BankName_&lt;id&gt;", else the id itself. */
	public static String getBankNameByBankId(String bankId) {
		// Builds the item key by prefixing the id, e.g. bank id "BOC" looks up "BankName_BOC"; a
		// null id skips the lookup.
		String name = bankId == null ? null : ClientLanguageCaptain.getLangItem("BankName_" + bankId);
		// If the lookup yields null the raw id is shown, so an unknown bank still displays
		// something; a null id returns null.
		return name == null ? bankId : name;
	}

	/** The label of a bank account type code (AT00, AT01, AT02). */
	public static String getBankAcctType(String acctType) {
		// Only delegates; the set of codes and their labels are defined by PaymentOption.
		return PaymentOption.getAccountTypeLabel(acctType);
	}

	/** The label of a certificate type code (101 identity card, 110 passport...). */
	public static String getCertificationStr(int certType) {
		// Only delegates to PaymentOption; an unknown code gets whatever label PaymentOption
		// returns for it.
		return PaymentOption.getCardTypeLabel(certType);
	}

	/** The state of the last sign-up/sign-off operation: 0 processing, else done. */
	public static String getUserProfileStreamState(UserBankProfileStream stream) {
		// The stream must not be null; any state other than 0, such as 1 or -1, maps to the second
		// text, read at call time so the current language applies.
		return stream.getState() == 0 ? LANG1113 : LANG1114;
	}
}
