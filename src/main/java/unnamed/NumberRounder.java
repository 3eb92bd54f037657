/*
 * Rounds a double half away from zero to a given number of decimal places.
 */
package unnamed;

/**
 * 四舍五入的精确位数计算器
 */
public final class NumberRounder {
    /**
     * Example: -2.345 at scale 2 gives 234.5, and adding 1e-6 and 0.5 truncates to 235, so the
     * result is -2.35. Values under 1/(10·10^scale) return 0, which also keeps 0 from dividing by
     * itself.
     */
    public static double roundToScale(double num, int scale) {
        if (scale < 0) throw new IllegalArgumentException("The scale must be a positive integer or zero");
        double base = Math.pow(10, scale);
        double x = Math.abs(num);
        if (x < 1d / (base * 10d)) return 0d;
        return 1 * num / Math.abs(num) * (long)(x * base + 1e-6 + 0.5d) / base;
    }

    private static void printRoundingSample() {
        for (int i = 0; i < 100; i++) {
            double source = Math.random();
            System.out.println(roundToScale(source, 2) + " |\t" + source);
        }
        for (int i = 0; i < 100; i++) {
            double source = -Math.random();
            System.out.println(roundToScale(source, 2) + " |\t" + source);
        }
    }
}
