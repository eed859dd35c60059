/*
 * Holds technical-indicator settings in static state shared across the process: allowed ranges per
 * parameter, current parameter values, extra input labels and a few integer choices. resetDefaults
 * fills the maps and must run before loadTargets or saveTargets, since both work on the arrays
 * stored in targetParams. loadTargets copies comma-separated values from SharedPreferences into
 * those arrays in place. saveTargets joins them back under keys equal to each indicator's id
 * number.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class TargetSettings {

	/**
	 * Ids serve as map keys, as preference keys and as positions in INDEX_NAMES; VOL gets no entry
	 * in the parameter maps.
	 */
	public static final int INDEX_MA = 	0;
	public static final int INDEX_BOLL = 	1;
	public static final int INDEX_VOL = 	2;
	public static final int INDEX_MACD = 	3;
	public static final int INDEX_KDJ = 	4;
	public static final int INDEX_RSI = 	5;
	public static final int INDEX_BIAS = 	6;
	public static final int INDEX_CCI = 	7;

	/**
	 * Integer choices saved by saveTargets; loadTargets replaces them only with stored values of 0
	 * or more. targetReserved is not saved.
	 */
	public static int targetHeader;
	public static int  targetFooter;
	public static int targetKL = 4;
	public static int targetReserved;
	public static int targetCFQ = 2;

	/**
	 * Opened with mode 0, which is Context.MODE_PRIVATE.
	 */
	private static final String PREFS_NAME = "target_save";
	
	public static final String INDEX_NAMES[] = {"MA(均线)", "BOLL(布林通道)", "VOL(成交量)", "MACD(移动平均线)", "KDJ(随机指标)", "RSI(相对强弱指标)", "BIAS(乖离率)", "CCI(顺势指标)"};
	/**
	 * Per indicator, one {min, max} pair of strings for each parameter.
	 */
	public static Map<Integer, String[][]> indexParams = new HashMap<Integer, String[][]>();
	/**
	 * maParams and targetParams start with equal defaults but hold separate arrays, so in-place
	 * edits to targetParams leave maParams unchanged.
	 */
	public static Map<Integer, String[]> maParams = new HashMap<Integer, String[]>();
	public static Map<Integer, String[]> targetParams = new HashMap<Integer, String[]>();
	/**
	 * Only BOLL, MACD and CCI have labels, the same ids hasExtraLabels accepts.
	 */
	public static Map<Integer, String[]> indexLabels = new HashMap<Integer, String[]>();
	
	public static void resetDefaults(){
		// Each map is cleared and refilled, which discards loaded or edited values; a map is
		// recreated only if a field was set to null.
		if( maParams == null ){
			maParams = new HashMap<Integer, String[]>(); 
		}
		maParams.clear();
		fillDefaultParams(maParams);

		if( targetParams == null ){
			targetParams = new HashMap<Integer, String[]>(); 
		}
		targetParams.clear();
		fillDefaultParams(targetParams);

		if( indexParams == null ){
			indexParams = new HashMap<Integer, String[][]>(); 
		}
		indexParams.clear();
		String[][] maRangeParams = {{"1", "240"}, {"1", "240"}, {"1", "240"}};
		String[][] bollParams = {{"5", "100"}, {"1", " 10"}};
		String[][] macdParams = {{"5 ", "40"}, {"10", "100"}, {"2 ", "40"}};
		String[][] kdjParams = {{"1", "100"}, {"2", " 40"}, {"2", " 40"}};
		String[][] rsiParams = {{"2", "100"}, {"2", "100"}, {"2", "100"}};
		String[][] biasParams = {{"2", "100"}, {"2", "100"}, {"2", "100"}};
		String[][] cciParams = {{"2", "100"}};
		indexParams.put(INDEX_MA, maRangeParams);
		indexParams.put(INDEX_BOLL, bollParams);
		indexParams.put(INDEX_MACD, macdParams);
		indexParams.put(INDEX_KDJ, kdjParams);
		indexParams.put(INDEX_RSI, rsiParams);
		indexParams.put(INDEX_BIAS, biasParams);
		indexParams.put(INDEX_CCI, cciParams);

		if( indexLabels == null ){
			indexLabels = new HashMap<Integer, String[]>(); 
		}
		indexLabels.clear();
		String[] bollLabels = {"标准差", "宽度    "};
		String[] macdLabels = {"短期", "长期", "  M   "};
		String[] cciLabels = {"N "};
		indexLabels.put(INDEX_BOLL, bollLabels);
		indexLabels.put(INDEX_MACD, macdLabels);
		indexLabels.put(INDEX_CCI, cciLabels);
		
	}
	
	public static boolean hasExtraLabels(int index){
		boolean flag = false;
		switch (index) {
		case INDEX_BOLL:
		case INDEX_MACD:
		case INDEX_CCI:
			flag = true;
			break;
		}
		return flag;
	}

	private static void fillDefaultParams(Map<Integer, String[]> paramMap){
		// New arrays are built on every call, so the two maps filled from it hold distinct arrays.
		String[] maParam = {"5", "10", "20"};
		String[] bollParam = {"26", "2"};
		String[] macdParam = {"12", "26", "9"};
		String[] kdjParam = {"9", "3", "3"};
		String[] rsiParam = {"6", "12", "24"};
		String[] biasParam = {"6", "12", "24"};
		String[] cciParam = {"14"};
		paramMap.put(INDEX_MA, maParam);
		paramMap.put(INDEX_BOLL, bollParam);
		paramMap.put(INDEX_MACD, macdParam);
		paramMap.put(INDEX_KDJ, kdjParam);
		paramMap.put(INDEX_RSI, rsiParam);
		paramMap.put(INDEX_BIAS, biasParam);
		paramMap.put(INDEX_CCI, cciParam);
	}

	private static String joinValues(String[] params) {
		// Joins with commas and no spaces: {"12","26","9"} becomes "12,26,9". Null input returns
		// null, and an empty array returns "".
		String text = null;
		if( params == null ){
		}else{
			StringBuffer sb = new StringBuffer();
			try{
				int length = params.length;
				for( int index = 0; index < length; index++ ){
					sb.append(params[index]);
					if( index < length -1){
						sb.append(",");
					}
				}
			}catch( Exception e ){
			}
			text =  sb.toString();
		}
		return text;
	}
	
	
	public static void parseTargetParams(String param, int target) {
		try {
			// Overwrites the stored array in place, position by position: "10,30,60" for MA
			// replaces all three defaults, while "10" replaces only the first. Null or empty text
			// changes nothing. More values than slots, or a missing array, throws inside the try;
			// slots written before that keep their new values and the error is logged.
			if( param != null && !"".equals(param)){
				String[] ps = param.split(","); //from view
				String[] sp = targetParams.get(target); //real

				for( int paramIndex = 0; paramIndex < ps.length; paramIndex++ ){
					sp[paramIndex] = ps[paramIndex];
				}
			}
		} catch (Exception e) {
			Logger.printException(e);
		}
	}

	public static void saveTargets(Context context){ 
		// Keys are the indicator ids as decimal strings ("0", "1", "3" and so on) plus the four
		// integer choices by name; commit writes synchronously.
		SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, 0).edit();
		
		String maParam = joinValues(targetParams.get(INDEX_MA));
		String bollParam = joinValues(targetParams.get(INDEX_BOLL));
		String macdParam = joinValues(targetParams.get(INDEX_MACD));
		String kdjParam = joinValues(targetParams.get(INDEX_KDJ));
		String rsiParam = joinValues(targetParams.get(INDEX_RSI));
		String biasParam = joinValues(targetParams.get(INDEX_BIAS));
		String cciParam = joinValues(targetParams.get(INDEX_CCI));
		
		edit.putString(""+INDEX_MA, maParam); 
		edit.putString(""+INDEX_BOLL, bollParam); 
		edit.putString(""+INDEX_MACD, macdParam); 
		edit.putString(""+INDEX_KDJ, kdjParam); 
		edit.putString(""+INDEX_RSI, rsiParam); 
		edit.putString(""+INDEX_BIAS, biasParam); 
		edit.putString(""+INDEX_CCI, cciParam); 
		
		edit.putInt("targetKL", targetKL); 
		edit.putInt("targetFooter", targetFooter); 
		edit.putInt("targetHeader", targetHeader); 
		edit.putInt("targetCFQ", targetCFQ); 
		edit.commit();
	}
	
	public static void loadTargets(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);

		// A missing string defaults to "", which parseTargetParams ignores, so the current values
		// remain.
		String maParam = settings.getString(""+INDEX_MA, "");
		String bollParam = settings.getString(""+INDEX_BOLL, "");
		String macdParam = settings.getString(""+INDEX_MACD, "");
		String kdjParam = settings.getString(""+INDEX_KDJ, "");
		String rsiParam = settings.getString(""+INDEX_RSI, "");
		String biasParam = settings.getString(""+INDEX_BIAS, "");
		String cciParam = settings.getString(""+INDEX_CCI, "");
		
		// -1 marks a missing int, so only non-negative stored values replace the current static.
		int targetKLTmp = settings.getInt("targetKL", -1);
		int targetFooterTmp = settings.getInt("targetFooter", -1);
		int targetHeaderTmp = settings.getInt("targetHeader", -1);
		int targetCFQTmp = settings.getInt("targetCFQ", -1);
		
		if(targetKLTmp >= 0){
			targetKL = targetKLTmp;
		}
		if( targetFooterTmp >= 0 ){
			targetFooter = targetFooterTmp;
		}
		if( targetHeaderTmp >= 0 ){
			targetHeader = targetHeaderTmp;
		}
		if( targetCFQTmp >= 0 ){
			targetCFQ = targetCFQTmp;
		}
		
		parseTargetParams(maParam, INDEX_MA);
		parseTargetParams(bollParam, INDEX_BOLL);
		parseTargetParams(macdParam, INDEX_MACD);
		parseTargetParams(kdjParam, INDEX_KDJ);
		parseTargetParams(rsiParam, INDEX_RSI);
		parseTargetParams(biasParam, INDEX_BIAS);
		parseTargetParams(cciParam, INDEX_CCI);
	}
}
