/*
 * Builds crop statistics through CasicCropsStatisticsDao: five-year area and yield series per crop
 * family, a yearly total, per-division map points, and a staple-food and disaster summary. The
 * series methods share one pattern. getYears fixes a window of YEAR_NUM year strings, the cropType
 * key picks which row entries or column names to read, and each year's row is turned into Double
 * values and packed into a StatisticsCropsVo with qy as its division and a family tag.
 * saveDataByCropsAll runs the other way: it pulls last year's per-province figures for each crop
 * family and upserts them into CasicCropStatistical through saveOrUpdateCropStatistical, keyed by
 * year, province and crop tag. Keys are compared with equals, so a cropType must match a constant
 * exactly and must not be null.
 */
package com.branovik.casic.manager.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicCropsStatisticsDao;
import com.branovik.casic.manager.CropsStatisticsManager;
import com.branovik.casic.model.CasicCropStatistical;
import com.branovik.casic.vo.CasicDisasterVo;
import com.branovik.casic.vo.CasicStapleFoodVo;
import com.branovik.casic.vo.MapDataViewVo;
import com.branovik.casic.vo.StatisticsCropsVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CropsStatisticsManagerImpl implements CropsStatisticsManager {

	/**
	 * Value of the jobrule.createorgname property, injected by Spring; queryStapleFood uses it in
	 * place of a blank dq.
	 */
	@Value("${jobrule.createorgname}")
	private String createorgname;
	/**
	 *统计年的数量
	 */
	private static final int YEAR_NUM = 5;
	/**
	 * 水果索引
	 */
	private static final String SG_FRUIT="fruit";
	/**
	 * 苹果
	 */
	private static final String SG_PG="sgpg";
	/**
	 * 柑桔
	 */
	private static final String SG_GJ="sggj";
	/**
	 * 梨
	 */
	private static final String SG_L="sgl";
	/**
	 * 桃
	 */
	private static final String SG_T="sgt";
	/**
	 * 葡萄
	 */
	private static final String SG_PT="sgpt";
	/**
	 * 茶园环境普查----茶叶管理数量年统计
	 */
	private static final String CY_CYCXQKTJB="cycxqktjb";
	/**
	 * 茶园环境普查----茶叶管理菊花茶产量
	 */
	private static final String CY_CYGMC="cygmc";
	/**
	 * 茶园环境普查----茶叶管理茉莉花茶
	 */
	private static final String CY_MYC="cymyc";
	/**
	 * 茶园环境普查----茶叶管理绿茶
	 */
	private static final String CY_CYLC="cylc";
	/**
	 * 茶园环境普查----茶叶管理红茶
	 */
	private static final String CY_CYHC="cyhc";
	/**
	 * 茶园环境普查----茶叶管理乌龙茶
	 */
	private static final String CY_CYWLC="cywlc";
	/**
	 * 茶园环境普查----茶叶管理黑茶
	 */
	private static final String CY_CYHEC="cyhec";
	/**
	 * 茶园环境普查----茶叶管理白茶
	 */
	private static final String CY_CYBCC="cybcc";
	/**
	 * 茶园环境普查----茶叶管理黄茶
	 */
	private static final String CY_HUANGC="huangc";
	/**
	 * 甜菜与甘蔗合计
	 */
	private static final String TC_ALL="tlall";
	/**
	 * 甜菜
	 */
	private static final String TC_TCCXQKTJB="tccxqktjb";
	/**
	 * 甘蔗
	 */
	private static final String TC_GZCXQKTJB="gzcxqktjb";
	/**
	 * Crop tag under which saveDataByCropsAll stores the rows returned by queryXtgscqktjbYears,
	 * right after the TC_TCCXQKTJB family.
	 */
	private static final String TC_XTGSCQKTJB="xtg";
	/**
	 * 中药材生产情况调查表索引
	 */
	private static String ZYC_ZYCTJB="zyctjb";
	/**
	 * Like the commented keys around it, this and the other uncommented ZYC_ keys are only
	 * compared against cropType in queryIndexZyctjb, where each one selects its own triple of
	 * column names.
	 */
	private static String ZYC_BAIG="baig";
	private static String ZYC_BAIS="bais";
	/**
	 * 白术索引
	 */
	private static String ZYC_BAISHU="baishu";
	/**
	 * 白芷索引
	 */
	private static String ZYC_BAIZHI="baizhi";
	/**
	 * 板蓝根索引
	 */
	private static String ZYC_BANLG="banlg";
	/**
	 * 半夏索引
	 */
	private static String ZYC_BANXIA="banxia";
	/**
	 * 薄荷索引
	 */
	private static String ZYC_BOHE="bohe";
	/**
	 * 苍术索引
	 */
	private static String ZYC_CANGSHU="cangshu";
	/**
	 * 柴胡索引
	 */
	private static String ZYC_CAIHU="caihu";
	private static String ZYC_CENGX="cengx";
	/**
	 * 赤芍索引
	 */
	private static String ZYC_CHIS="chis";
	private static String ZYC_CHUANXIONG="chuanxiong";
	/**
	 * 穿心莲索引
	 */
	private static String ZYC_CHUNXN="chunxn";
	/**
	 * 丹参索引
	 */
	private static String ZYC_DANS="dans";
	private static String ZYC_DANGG="dangg";
	private static String ZYC_DANGS="dangs";
	private static String ZYC_DIH="dih";
	/**
	 * 杜仲索引
	 */
	private static String ZYC_DUZH="duzh";
	private static String ZYC_FULING="fuling";
	/**
	 * 甘草索引
	 */
	private static String ZYC_GANCAO="gancao";
	/**
	 * 葛根索引
	 */
	private static String ZYC_GEGEN="gegen";
	/**
	 * 枸杞子索引
	 */
	private static String ZYC_GOUQI="gouqi";
	private static String ZYC_GUALOU="gualou";
	/**
	 * 桂枝索引
	 */
	private static String ZYC_GUIZHI="guizhi";
	/**
	 * 红花索引
	 */
	private static String ZYC_HONGHUA="honghua";
	/**
	 * 厚朴索引
	 */
	private static String ZYC_HOUPU="houpu";
	/**
	 * 黄柏索引
	 */
	private static String ZYC_HUANGBAI="huangbai";
	/**
	 * 黄精索引
	 */
	private static String ZYC_HUANGJ="huangj";
	/**
	 * 黄连索引
	 */
	private static String ZYC_HUANGLIAN="huanglian";
	/**
	 * 黄芪索引
	 */
	private static String ZYC_HUANGSHE="huangshe";
	private static String ZYC_HUANGCEN="huangcen";
	/**
	 * 金银花索引
	 */
	private static String ZYC_JINYH="jinyh";
	private static String ZYC_JINGJIE="jingjie";
	private static String ZYC_JUGENG="jugeng";
	/**
	 * 菊花索引
	 */
	private static String ZYC_JUHUA="juhua";
	/**
	 * 苦参索引
	 */
	private static String ZYC_KUSEN="kusen";
	private static String ZYC_KUXZ="kuxz";
	/**
	 * 连翘索引
	 */
	private static String ZYC_LIANQ="lianq";
	private static String ZYC_LINZ="linz";
	private static String ZYC_LUOHG="luohg";
	/**
	 * 麦冬索引
	 */
	private static String ZYC_MAID="maid";
	/**
	 * 木丹皮索引
	 */
	private static String ZYC_MUDP="mudp";
	/**
	 * 木香索引
	 */
	private static String ZYC_MUX="mux";
	/**
	 * 女贞子索引
	 */
	private static String ZYC_NVZZ="nvzz";
	/**
	 * 青蒿索引
	 */
	private static String ZYC_QINGH="qingh";
	private static String ZYC_RENS="rens";
	/**
	 * 三七索引
	 */
	private static String ZYC_SANQI="sanqi";
	private static String ZYC_SHAREN="sharen";
	/**
	 * 山药索引
	 */
	private static String ZYC_SHANYAO="shanyao";
	private static String ZYC_SHANZA="shanza";
	/**
	 * 山茱萸索引
	 */
	private static String ZYC_SHANZHUYU="shanzhuyu";
	/**
	 * 石斛索引
	 */
	private static String ZYC_SHIHU="shihu";
	/**
	 * 酸枣仁索引
	 */
	private static String ZYC_SUANZZ="suanzz";
	private static String ZYC_TAIZIS="taizis";
	/**
	 * 桃仁索引
	 */
	private static String ZYC_TAOREN="taoren";
	/**
	 * 天麻索引
	 */
	private static String ZYC_TIANMA="tianma";
	/**
	 * 五味子索引
	 */
	private static String ZYC_WUWEIZI="wuweizi";
	/**
	 * 西洋参索引
	 */
	private static String ZYC_XIYANGS="xiyangs";
	/**
	 * 夏枯草索引
	 */
	private static String ZYC_XIAKUCAO="xiakucao";
	/**
	 * 香附索引
	 */
	private static String ZYC_XIANGFU="xiangfu";
	/**
	 * 玄参索引
	 */
	private static String ZYC_XUANSEN="xuansen";
	/**
	 * 延胡索索引
	 */
	private static String ZYC_YANHUSUO="yanhusuo";
	private static String ZYC_YIYZ="yiyz";
	/**
	 * 郁金索引
	 */
	private static String ZYC_YUJIN="yujin";
	/**
	 * 泽泻索引
	 */
	private static String ZYC_ZEXIE="zexie";
	/**
	 * 浙贝母索引
	 */
	private static String ZYC_ZHEBM="zhebm";
	/**
	 * 栀子索引
	 */
	private static String ZYC_ZHIZI="zhizi";
	/**
	 * 其他索引
	 */
	private static String ZYC_QITA="qita";
	/**
	 *果菜生产情况调查表索引
	 */
	private static String SC_SCSCQKTJB1="scscqktjb1";
	/**
	 *番茄索引
	 */
	private static String SC_FANQIE="fanqie";
	/**
	 *辣椒索引
	 */
	private static String SC_LAJIAO="lajiao";
	/**
	 *茄子索引
	 */
	private static String SC_QIEZI="qiezi";
	/**
	 *黄瓜索引
	 */
	private static String SC_HUANGGUA="huanggua";
	/**
	 *西葫芦索引
	 */
	private static String SC_XIHULU="xihulu";
	/**
	 *南瓜索引
	 */
	private static String SC_NANGUA="nangua";
	/**
	 *大白菜索引
	 */
	private static String SC_DABAICAI="dabaicai";
	/**
	 * Likewise, the uncommented SC_ keys are only tested in queryIndexScscqktjb1, where each one
	 * chooses one area column and one amount column.
	 */
	private static String SC_QINCAI="qincai";
	/**
	 *蔬菜菠菜索引
	 */
	private static String SC_BOCAI="bocai";
	/**
	 *蔬菜小油菜索引
	 */
	private static String SC_XIAOYC="xiaoyc";
	private static String SC_JIQGL="jiqgl";
	private static String SC_HUAYC="huayc";
	/**
	 *蔬菜青花菜索引
	 */
	private static String SC_QINGHC="qinghc";
	/**
	 *蔬菜萝卜菜索引
	 */
	private static String SC_LUOB="luob";
	/**
	 *蔬菜胡萝卜菜索引
	 */
	private static String SC_HULB="hulb";
	private static String SC_JIANGD="jiangd";
	private static String SC_JIUC="jiuc";
	/**
	 *大葱索引
	 */
	private static String SC_DACONG="dacong";
	private static String SC_YONGC="yongc";
	private static String SC_DASUAN="dasuan";
	private static String SC_JIANG="jiang";
	private static String SC_LIANO="liano";
	private static String SC_JIAOBAI="jiaobai";
	/**
	 *其他索引
	 */
	private static String SC_QITA="qita";
	/**
	 *平头包菜索引
	 */
	private static String SC_PTBC="ptbc";
	/**
	 *蔬菜豌菜索引
	 */
	private static String SC_WJ="wj";
	/**
	 *蔬菜茼菜索引
	 */
	private static String SC_CD="cd";
	/**
	 *蔬菜生菜索引
	 */
	private static String SC_SY="sy";
	/**
	 *苦菜索引
	 */
	private static String SC_YT="yt";
	/**
	 *棉花产量索引
	 */
	private static String MH_MHCXQKTJB="mhcxqktjb";
	/**
	 *生姜索引
	 */
	private static String SYJ_SYJ="syj";
	/**
	 *大豆产量索引
	 */
	private static String DD_DDCXQKTJB="dd";
	/**
	 *花生情况索引
	 */
	private static String HS_HSCXQKTJB="hs";
	/**
	 *油菜情况索引
	 */
	private static String YC_YCCXQKTJB="yc";

	/**
	 * 马铃薯
	 */
	private static String MA_MSCQKTJB1="m_xb_";

	/**
	 *  桑芝
	 */
	private static String SC_SZCSCQKTJB_XB="s_z_cscqktjb";

	/**
	 * When queryMapData receives this value as cropsType, it passes an empty string to the DAO in
	 * place of a crop filter; any other value is forwarded unchanged.
	 */
	private static String CROPS_TYPE="hj";

	/**
	 * Every read and write in this class goes through this DAO. Besides the custom statistics
	 * queries, it is called with MyBatis-Plus style selectList, updateById and insert on
	 * CasicCropStatistical.
	 */
	@Resource
	private CasicCropsStatisticsDao casicCropsStatisticsDao;
	/**
	 * Returns the fruit series for the years from getYears. For each year one DAO row is fetched,
	 * and two of its entries, chosen by cropType, become that year's area and amount. The
	 * whole-fruit key reads the countCropsArea and countAmount totals, and each single-fruit key
	 * reads its own pair of entries. The VO is tagged SG_FRUIT whatever cropType was given.
	 */
	@Override
	public StatisticsCropsVo queryIndexSgsctjb2(String qy,String cropType) {
		// Index 0 holds the current year and the last index the oldest, so cropsAreas[i] and
		// amounts[i] line up with years[i].
		String[] years=getYears(YEAR_NUM);
		Double[] cropsAreas=new Double[YEAR_NUM];
		Double[] amounts=new Double[YEAR_NUM];
		for(int i=0;i<years.length;i++) {
			// The row is fetched before cropType is checked, so an unknown cropType still costs
			// one query per year and leaves both arrays full of null.
			Map<String,Object> map=casicCropsStatisticsDao.queryIndexSgsctjb2(years[i],qy);
			if(cropType.equals(SG_FRUIT)) {
				// A null row, meaning no data for that year, yields 0.0. A non-null row must carry
				// the key with a numeric value: a missing key becomes the text "null", and
				// Double.valueOf throws NumberFormatException. For example, an entry of 1250.5
				// becomes "1250.5" and then 1250.5.
				cropsAreas[i]=Double.valueOf(map!=null?(map.get("countCropsArea")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(map!=null?(map.get("countAmount")+""):String.valueOf(0));
			}
			// The tests are separate ifs, so each is checked every year and only the one equal to
			// cropType writes the two slots.
			if(cropType.equals(SG_PG)) {
				cropsAreas[i]=Double.valueOf(map!=null?(map.get("pgmj")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(map!=null?(map.get("pgcl")+""):String.valueOf(0));
			}
			if(cropType.equals(SG_GJ)) {
				cropsAreas[i]=Double.valueOf(map!=null?(map.get("gjmj")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(map!=null?(map.get("gjcl")+""):String.valueOf(0));
			}
			if(cropType.equals(SG_L)) {
				cropsAreas[i]=Double.valueOf(map!=null?(map.get("lmj")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(map!=null?(map.get("lcl")+""):String.valueOf(0));
			}
			if(cropType.equals(SG_T)) {
				cropsAreas[i]=Double.valueOf(map!=null?(map.get("tmj")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(map!=null?(map.get("thj")+""):String.valueOf(0));
			}
			if(cropType.equals(SG_PT)) {
				cropsAreas[i]=Double.valueOf(map!=null?(map.get("ptmj")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(map!=null?(map.get("ptcl")+""):String.valueOf(0));
			}
		}
		StatisticsCropsVo vo=new StatisticsCropsVo();
		vo.setYears(years);
		vo.setCropsArea(cropsAreas);
		vo.setAmount(amounts);
		vo.setDivision(qy);
		vo.setCropsType(SG_FRUIT);
		return vo;
	}

	/**
	 * Same five-year pattern for the tea statistics, but each year fills an amount and an output
	 * value instead of an area. The total key reads countAmount and countOutputValue, and the
	 * per-kind keys read their own two entries. The VO is tagged CY_CYCXQKTJB for every cropType,
	 * and its area array is not set here.
	 */
	@Override
	public StatisticsCropsVo queryIndexCycxqktjb(String qy,String cropType) {
		String[] years=getYears(YEAR_NUM);
		Double[] amounts=new Double[YEAR_NUM];
		Double[] outputValue=new Double[YEAR_NUM];
		for(int i=0;i<years.length;i++) {
			Map<String,Object> map=casicCropsStatisticsDao.queryIndexCycxqktjb(years[i],qy);
			if(cropType.equals(CY_CYCXQKTJB)) {
				// String.valueOf on a null entry also gives "null", so a row lacking the key
				// throws here just as the concatenation form does in the other branches.
				amounts[i]=Double.valueOf(map!=null?String.valueOf(map.get("countAmount")):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?String.valueOf(map.get("countOutputValue")):String.valueOf(0));
			}
			if(cropType.equals(CY_CYGMC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("gmc1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("gmcz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_MYC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("myc1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("mycz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_CYLC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("lcc1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("lccz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_CYHC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("hcc1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("hccz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_CYWLC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("wlc1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("wlcz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_CYHEC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("hec1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("hecz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_CYBCC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("bcc1")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("bccz")+""):String.valueOf(0));
			}
			if(cropType.equals(CY_HUANGC)) {
				amounts[i]=Double.valueOf(map!=null?(map.get("hccl")+""):String.valueOf(0));
				outputValue[i]=Double.valueOf(map!=null?(map.get("hccz")+""):String.valueOf(0));
			}
		}
		StatisticsCropsVo vo=new StatisticsCropsVo();
		vo.setYears(years);
		vo.setAmount(amounts);
		vo.setOutputValue(outputValue);
		vo.setDivision(qy);
		vo.setCropsType(CY_CYCXQKTJB);
		return vo;
	}

	/**
	 * Builds the series for the two TC_ crops from two separate DAO queries. TC_ALL adds both
	 * crops year by year, while each single-crop key reads only its own query. The VO's crop type
	 * is the literal "ccxqktjb" for every key.
	 */
	@Override
	public StatisticsCropsVo queryIndextCcxqktjb(String qy,String cropType) {
		String[] years=getYears(YEAR_NUM);
		Double[] cropsAreas=new Double[YEAR_NUM];
		Double[] amounts=new Double[YEAR_NUM];
		for(int i=0;i<years.length;i++) {
			if(cropType.equals(TC_ALL)) {
				// Both rows are fetched for every year, and a null row counts as zero, so a year
				// with data for only one crop still gets that crop's figures as the sum.
				Map<String,Object> tcmap=casicCropsStatisticsDao.queryIndexTccxqktjb(years[i],qy);
				Map<String,Object> gzmap=casicCropsStatisticsDao.queryIndexGzcxqktjb(years[i],qy);
				// BigDecimal.valueOf works from the double's shortest decimal text, so adding
				// areas of 0.1 and 0.2 gives exactly 0.3 rather than 0.30000000000000004; the sum
				// is turned back into a double afterwards.
				BigDecimal tcmj=BigDecimal.valueOf(Double.valueOf(tcmap!=null?(tcmap.get("countCropsArea")+""):String.valueOf(0)));
				BigDecimal tccl=BigDecimal.valueOf(Double.valueOf(tcmap!=null?(tcmap.get("countAmount")+""):String.valueOf(0)));
				BigDecimal gzmj=BigDecimal.valueOf(Double.valueOf(gzmap!=null?(gzmap.get("countCropsArea")+""):String.valueOf(0)));
				BigDecimal gzcl=BigDecimal.valueOf(Double.valueOf(gzmap!=null?(gzmap.get("countAmount")+""):String.valueOf(0)));
				cropsAreas[i]=tcmj.add(gzmj).doubleValue();
				amounts[i]=tccl.add(gzcl).doubleValue();
			}
			// A single-crop key needs only its own query, so it makes one DAO call per year
			// instead of two.
			if(cropType.equals(TC_TCCXQKTJB)) {
				Map<String,Object> tcmap=casicCropsStatisticsDao.queryIndexTccxqktjb(years[i],qy);
				cropsAreas[i]=Double.valueOf(tcmap!=null?(tcmap.get("countCropsArea")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(tcmap!=null?(tcmap.get("countAmount")+""):String.valueOf(0));
			}
			if(cropType.equals(TC_GZCXQKTJB)) {
				Map<String,Object> gzmap=casicCropsStatisticsDao.queryIndexGzcxqktjb(years[i],qy);
				cropsAreas[i]=Double.valueOf(gzmap!=null?(gzmap.get("countCropsArea")+""):String.valueOf(0));
				amounts[i]=Double.valueOf(gzmap!=null?(gzmap.get("countAmount")+""):String.valueOf(0));
			}
		}
		StatisticsCropsVo vo=new StatisticsCropsVo();
		vo.setYears(years);
		vo.setCropsArea(cropsAreas);
		vo.setAmount(amounts);
		vo.setDivision(qy);
		vo.setCropsType("ccxqktjb");
		return vo;
	}


	/**
	 * A single series with no crop key: each year's countCropsArea and countAmount come from
	 * queryIndexMhcxqktjb, and the VO is tagged MH_MHCXQKTJB.
	 */
	@Override
	public StatisticsCropsVo queryIndexMscqktjb(String qy) {
		String[] years=getYears(YEAR_NUM);
		Double[] cropsAreas=new Double[YEAR_NUM];
		Double[] amounts=new Double[YEAR_NUM];
		for(int i=0;i<years.length;i++) {
			Map<String,Object> map=casicCropsStatisticsDao.queryIndexMhcxqktjb(years[i],qy);
			cropsAreas[i]=Double.valueOf(map!=null?(map.get("countCropsArea")+""):String.valueOf(0));
			amounts[i]=Double.valueOf(map!=null?(map.get("countAmount")+""):String.valueOf(0));
		}
		StatisticsCropsVo vo=new StatisticsCropsVo();
		vo.setYears(years);
		vo.setCropsArea(cropsAreas);
		vo.setAmount(amounts);
		vo.setDivision(qy);
		vo.setCropsType(MH_MHCXQKTJB);
		return vo;
	}

	/**
	 * Returns the first row the DAO gives for year and qy and ignores any further rows. With a
	 * null or empty list it builds a zero VO instead: all three counts are 0.0, the years array
	 * holds only the requested year, and the division is qy.
	 */
	@Override
	public StatisticsCropsVo queryCount(String year, String qy) {
		List<StatisticsCropsVo> vos = casicCropsStatisticsDao.quryCountData(year, qy);
		if(null != vos && vos.size() > 0){
			return vos.get(0);
		}
		StatisticsCropsVo emptyVo = new StatisticsCropsVo();
		emptyVo.setCountAmount(0.0);
		emptyVo.setCountCropsArea(0.0);
		emptyVo.setCountOutputValue(0.0);
		// This years array has one element, unlike the YEAR_NUM-long arrays of the series methods.
		String[] years = {year};
		emptyVo.setYears(years);
		emptyVo.setDivision(qy);
		return emptyVo;
	}

	/**
	 * Produces one map point per DAO row, pairing the row's division with its countAmount, in the
	 * order the DAO returns the rows.
	 */
	@Override
	public List<MapDataViewVo> queryMapData(String year, String cropsType) {

		List<StatisticsCropsVo> vos;
		// The constant is the receiver of equals, so a null cropsType takes the else branch and
		// null is forwarded to the DAO.
		if(CROPS_TYPE.equals(cropsType)){
			vos = casicCropsStatisticsDao.quryMapData(year, "", "");
		}else{
			vos = casicCropsStatisticsDao.quryMapData(year, "", cropsType);
		}

		List<MapDataViewVo> list = new ArrayList<>();
		// forEach needs a non-null list; an empty list gives an empty result.
		vos.forEach(item->{
			MapDataViewVo dataMap = new MapDataViewVo(item.getDivision(),item.getCountAmount());
			list.add(dataMap);
		});

		return list;
	}

	/**
	 * Hands the DAO's list straight back, with no conversion and no zero fallback.
	 */
	@Override
	public List<MapDataViewVo> queryFarmMapData(String year) {

		return casicCropsStatisticsDao.queryFarmMapData(year);
	}

	/**
	 * Returns three lists under the keys "bzmj", "cl" and "sz". The "bzmj" list holds four crop
	 * entries plus 面积总计, "cl" holds the same crops plus 产量总计, and "sz" holds five disaster entries
	 * plus 受灾面积. Each list keeps the same labels and order whether or not the DAO found data, with
	 * 0.0 filling in when it did not, so all three keys are present on every return.
	 */
	@Override
	public Map<String, List<MapDataViewVo>> queryStapleFood(String year,String dq) {
		// A null or blank dq is replaced by createorgname, so both DAO queries below get a
		// non-blank value unless that property is itself blank.
		if (StringUtils.isBlank(dq)){
			dq=createorgname;
		}
		Map<String, List<MapDataViewVo>> map = new HashMap<>();
		//粮食作物
		CasicStapleFoodVo casicStapleFoodVo = casicCropsStatisticsDao.queryStapleFood(year,dq);
		// The two DAO lookups are independent: a missing staple-food row does not stop the
		// disaster query, and the reverse holds too.
		if (null!=casicStapleFoodVo){
			//封装
			List<MapDataViewVo> viewVoList = new ArrayList<>();
			// Each getter returns text. Null or blank text becomes "0.00" and therefore 0.0, while
			// non-numeric text makes Double.valueOf throw NumberFormatException. The total entry
			// is read from the row's own total field, not computed by adding the four crops.
			MapDataViewVo ymbzmj = new MapDataViewVo("玉米",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfYm13Bzmj())?casicStapleFoodVo.getfYm13Bzmj():"0.00"));
			MapDataViewVo xmbzmj = new MapDataViewVo("小麦",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfXm10Bzmj())?casicStapleFoodVo.getfXm10Bzmj():"0.00"));
			MapDataViewVo dgbzmj = new MapDataViewVo("水稻",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfDg4Bzmj())?casicStapleFoodVo.getfDg4Bzmj():"0.00"));
			MapDataViewVo ddbzmj = new MapDataViewVo("大豆",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfQzddbzmj())?casicStapleFoodVo.getfQzddbzmj():"0.00"));
			MapDataViewVo zlbzmj = new MapDataViewVo("面积总计",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfMjzl())?casicStapleFoodVo.getfMjzl():"0.00"));
			viewVoList.add(ymbzmj);
			viewVoList.add(xmbzmj);
			viewVoList.add(dgbzmj);
			viewVoList.add(ddbzmj);
			viewVoList.add(zlbzmj);

			//粮食产量
			List<MapDataViewVo> clVoList = new ArrayList<>();
			MapDataViewVo ymcl = new MapDataViewVo("玉米",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfYm13Zcl())?casicStapleFoodVo.getfYm13Zcl():"0.00"));
			MapDataViewVo xmcl = new MapDataViewVo("小麦",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfXm10Zcl())?casicStapleFoodVo.getfXm10Zcl():"0.00"));
			MapDataViewVo dgcl = new MapDataViewVo("水稻",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfDg4Zcl())?casicStapleFoodVo.getfDg4Zcl():"0.00"));
			MapDataViewVo ddcl = new MapDataViewVo("大豆",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfQzddcl())?casicStapleFoodVo.getfQzddcl():"0.00"));
			MapDataViewVo zlcl = new MapDataViewVo("产量总计",Double.valueOf(StringUtils.isNotBlank(casicStapleFoodVo.getfClzj())?casicStapleFoodVo.getfClzj():"0.00"));
			clVoList.add(ymcl);
			clVoList.add(xmcl);
			clVoList.add(dgcl);
			clVoList.add(ddcl);
			clVoList.add(zlcl);

			//封装到map
			map.put("bzmj",viewVoList);
			map.put("cl",clVoList);
		}else {
			//封装
			List<MapDataViewVo> viewVoList = new ArrayList<>();
			// With no staple-food row, the same five labels are emitted with 0.0, so the shape of
			// "bzmj" and "cl" does not depend on the data.
			MapDataViewVo ymbzmj = new MapDataViewVo("玉米",0.00);
			MapDataViewVo xmbzmj = new MapDataViewVo("小麦",0.00);
			MapDataViewVo dgbzmj = new MapDataViewVo("水稻",0.00);
			MapDataViewVo ddbzmj = new MapDataViewVo("大豆",0.00);
			MapDataViewVo zlbzmj = new MapDataViewVo("面积总计",0.00);
			viewVoList.add(ymbzmj);
			viewVoList.add(xmbzmj);
			viewVoList.add(dgbzmj);
			viewVoList.add(ddbzmj);
			viewVoList.add(zlbzmj);

			//粮食产量
			List<MapDataViewVo> clVoList = new ArrayList<>();
			MapDataViewVo ymcl = new MapDataViewVo("玉米",0.00);
			MapDataViewVo xmcl = new MapDataViewVo("小麦",0.00);
			MapDataViewVo dgcl = new MapDataViewVo("水稻",0.00);
			MapDataViewVo ddcl = new MapDataViewVo("大豆",0.00);
			MapDataViewVo zlcl = new MapDataViewVo("产量总计",0.00);
			clVoList.add(ymcl);
			clVoList.add(xmcl);
			clVoList.add(dgcl);
			clVoList.add(ddcl);
			clVoList.add(zlcl);

			//封装到map
			map.put("bzmj",viewVoList);
			map.put("cl",clVoList);
		}

		//自然灾害
		CasicDisasterVo casicDisasterVo = casicCropsStatisticsDao.querDisasters(year,dq);
		// The disaster list is built the same way: text fields fall back to "0.00", and the six
		// entries end with the total field read from the row.
		if (null!=casicDisasterVo){
			//封装
			List<MapDataViewVo> szVoList = new ArrayList<>();
			MapDataViewVo fbzsz = new MapDataViewVo("风雹",Double.valueOf(StringUtils.isNotBlank(casicDisasterVo.getfFbzSz())?casicDisasterVo.getfFbzSz():"0.00"));
			MapDataViewVo fghsz = new MapDataViewVo("干旱",Double.valueOf(StringUtils.isNotBlank(casicDisasterVo.getfGhSz())?casicDisasterVo.getfGhSz():"0.00"));
			MapDataViewVo fhlzsz = new MapDataViewVo("洪涝",Double.valueOf(StringUtils.isNotBlank(casicDisasterVo.getfHlzSz())?casicDisasterVo.getfHlzSz():"0.00"));
			MapDataViewVo fldhsz = new MapDataViewVo("低温冻害",Double.valueOf(StringUtils.isNotBlank(casicDisasterVo.getfLdhSz())?casicDisasterVo.getfLdhSz():"0.00"));
			MapDataViewVo ftfsz = new MapDataViewVo("台风",Double.valueOf(StringUtils.isNotBlank(casicDisasterVo.getfTfSz())?casicDisasterVo.getfTfSz():"0.00"));
			MapDataViewVo szzl = new MapDataViewVo("受灾面积",Double.valueOf(StringUtils.isNotBlank(casicDisasterVo.getfZjSz())?casicDisasterVo.getfZjSz():"0.00"));
			szVoList.add(fbzsz);
			szVoList.add(fghsz);
			szVoList.add(fhlzsz);
			szVoList.add(fldhsz);
			szVoList.add(ftfsz);
			szVoList.add(szzl);

			//封装到map
			map.put("sz",szVoList);
		}else {
			//封装
			List<MapDataViewVo> szVoList = new ArrayList<>();
			// With no disaster row, all six labels are still emitted, each with 0.0.
			MapDataViewVo fbzsz = new MapDataViewVo("风雹",0.00);
			MapDataViewVo fghsz = new MapDataViewVo("干旱",0.00);
			MapDataViewVo fhlzsz = new MapDataViewVo("洪涝",0.00);
			MapDataViewVo fldhsz = new MapDataViewVo("低温冻害",0.00);
			MapDataViewVo ftfsz = new MapDataViewVo("台风",0.00);
			MapDataViewVo szzl = new MapDataViewVo("受灾面积",0.00);
			szVoList.add(fbzsz);
			szVoList.add(fghsz);
			szVoList.add(fhlzsz);
			szVoList.add(fldhsz);
			szVoList.add(ftfsz);
			szVoList.add(szzl);

			//封装到map
			map.put("sz",szVoList);
		}

		// A new HashMap is built on each call. Its key order is not fixed, so callers should look
		// the lists up by key rather than by position.
		return map;
	}

	/**
	 * Medicinal-herb series: cropType picks three column names, one each for area, amount and
	 * output value, sharing a prefix per key. For each year, queryIndexByCropType is called with
	 * those names, the literal "W_zyctjbxb", the year and qy. Only the "cropsarea" and "amount"
	 * entries of each returned row are copied, and the VO is tagged ZYC_ZYCTJB for every key.
	 */
	@Override
	public StatisticsCropsVo queryIndexZyctjb(String qy, String cropType) {
		String cropsarea = "";
		String amount = "";
		String outputvalue = "";
		String[] years=getYears(YEAR_NUM);
		Double[] cropsAreas=new Double[YEAR_NUM];
		Double[] amounts=new Double[YEAR_NUM];
		// The tests are separate ifs, not else-ifs, so every one is evaluated and a later match
		// overwrites an earlier one. The column names that reach the DAO come only from these
		// literals; the caller's cropType text is compared but never passed on.
		if(cropType.equals(ZYC_ZYCTJB)){
			cropsarea = "F_hj69_bzmj_m_dns";
			amount = "F_hj69_cl_d_dns";
			outputvalue = "F_hj69_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BAIG)){
			cropsarea = "F_bg_bzmj_m_dns";
			amount = "F_bg_cl_d_dns";
			outputvalue = "F_bg_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BAIS)){
			cropsarea = "F_bs_bzmj_m_dns";
			amount = "F_bs_cl_d_dns";
			outputvalue = "F_bs_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BAISHU)){
			cropsarea = "F_bs3_bzmj_m_dns";
			amount = "F_bs3_cl_d_dns";
			outputvalue = "F_bs3_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BAIZHI)){
			cropsarea = "F_bz_bzmj_m_dns";
			amount = "F_bz_cl_d_dns";
			outputvalue = "F_bz_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BANLG)){
			cropsarea = "F_blg_bzmj_m_dns";
			amount = "F_blg_cl_d_dns";
			outputvalue = "F_blg_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BANXIA)){
			cropsarea = "F_bx_bzmj_m_dns";
			amount = "F_bx_cl_d_dns";
			outputvalue = "F_bx_cz_wy_dns";
		}
		if(cropType.equals(ZYC_BOHE)){
			cropsarea = "F_bh_bzmj_m_dns";
			amount = "F_bh_cl_d_dns";
			outputvalue = "F_bh_cz_wy_dns";
		}
		if(cropType.equals(ZYC_CANGSHU)){
			cropsarea = "F_cs8_bzmj_m_dns";
			amount = "F_cs8_cl_d_dns";
			outputvalue = "F_cs8_cz_wy_dns";
		}
		if(cropType.equals(ZYC_CAIHU)){
			cropsarea = "F_ch9_bzmj_m_dns";
			amount = "F_ch9_cl_d_dns";
			outputvalue = "F_ch9_cz_wy_dns";
		}
		if(cropType.equals(ZYC_CENGX)){
			cropsarea = "F_cx10_bzmj_m_dns";
			amount = "F_cx10_cl_d_dns";
			outputvalue = "F_cx10_cz_wy_dns";
		}
		if(cropType.equals(ZYC_CHIS)){
			cropsarea = "F_cs11_bzmj_m_dns";
			amount = "F_cs11_cl_d_dns";
			outputvalue = "F_cs11_cz_wy_dns";
		}
		if(cropType.equals(ZYC_CHUANXIONG)){
			cropsarea = "F_cx12_bzmj_m_dns";
			amount = "F_cx12_cl_d_dns";
			outputvalue = "F_cx12_cz_wy_dns";
		}
		if(cropType.equals(ZYC_CHUNXN)){
			cropsarea = "F_cxl13_bzmj_m_dns";
			amount = "F_cxl13_cl_d_dns";
			outputvalue = "F_cxl13_cz_wy_dns";
		}
		if(cropType.equals(ZYC_DANS)){
			cropsarea = "F_dc14_bzmj_m_dns";
			amount = "F_dc14_cl_d_dns";
			outputvalue = "F_dc14_cz_wy_dns";
		}
		if(cropType.equals(ZYC_DANGG)){
			cropsarea = "F_dg15_bzmj_m_dns";
			amount = "F_dg15_cl_d_dns";
			outputvalue = "F_dg15_cz_wy_dns";
		}
		if(cropType.equals(ZYC_DANGS)){
			cropsarea = "F_dc16_bzmj_m_dns";
			amount = "F_dc16_cl_d_dns";
			outputvalue = "F_dc16_cz_wy_dns";
		}
		if(cropType.equals(ZYC_DIH)){
			cropsarea = "F_dh17_bzmj_m_dns";
			amount = "F_dh17_cl_d_dns";
			outputvalue = "F_dh17_cz_wy_dns";
		}
		if(cropType.equals(ZYC_DUZH)){
			cropsarea = "F_dz18_bzmj_m_dns";
			amount = "F_dz18_cl_d_dns";
			outputvalue = "F_dz18_cz_wy_dns";
		}
		if(cropType.equals(ZYC_FULING)){
			cropsarea = "F_fl19_bzmj_m_dns";
			amount = "F_fl19_cl_d_dns";
			outputvalue = "F_fl19_cz_wy_dns";
		}
		if(cropType.equals(ZYC_GANCAO)){
			cropsarea = "F_gc20_bzmj_m_dns";
			amount = "F_gc20_cl_d_dns";
			outputvalue = "F_gc20_cz_wy_dns";
		}
		if(cropType.equals(ZYC_GEGEN)){
			cropsarea = "F_gg21_bzmj_m_dns";
			amount = "F_gg21_cl_d_dns";
			outputvalue = "F_gg21_cz_wy_dns";
		}
		if(cropType.equals(ZYC_GOUQI)){
			cropsarea = "F_gq22_bzmj_m_dns";
			amount = "F_gq22_cl_d_dns";
			outputvalue = "F_gq22_cz_wy_dns";
		}
		if(cropType.equals(ZYC_GUALOU)){
			cropsarea = "F_gl_glz23_bzmj_m_dns";
			amount = "F_gl_glz23_cl_d_dns";
			outputvalue = "F_gl_glz23_cz_wy_dns";
		}
		if(cropType.equals(ZYC_GUIZHI)){
			cropsarea = "F_gz24_bzmj_m_dns";
			amount = "F_gz24_cl_d_dns";
			outputvalue = "F_gz24_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HONGHUA)){
			cropsarea = "F_hh25_bzmj_m_dns";
			amount = "F_hh25_cl_d_dns";
			outputvalue = "F_hh25_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HOUPU)){
			cropsarea = "F_hp26_bzmj_m_dns";
			amount = "F_hp26_cl_d_dns";
			outputvalue = "F_hp26_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HUANGBAI)){
			cropsarea = "F_hb27_bzmj_m_dns";
			amount = "F_hb27_cl_d_dns";
			outputvalue = "F_hb27_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HUANGJ)){
			cropsarea = "F_hj28_bzmj_m_dns";
			amount = "F_hj28_cl_d_dns";
			outputvalue = "F_hj28_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HUANGJ)){
			cropsarea = "F_hj28_bzmj_m_dns";
			amount = "F_hj28_cl_d_dns";
			outputvalue = "F_hj28_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HUANGLIAN)){
			cropsarea = "F_hl29_bzmj_m_dns";
			amount = "F_hl29_cl_d_dns";
			outputvalue = "F_hl29_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HUANGSHE)){
			cropsarea = "F_hq30_bzmj_m_dns";
			amount = "F_hq30_cl_d_dns";
			outputvalue = "F_hq30_cz_wy_dns";
		}
		if(cropType.equals(ZYC_HUANGCEN)){
			cropsarea = "F_hq31_bzmj_m_dns";
			amount = "F_hq31_cl_d_dns";
			outputvalue = "F_hq31_cz_wy_dns";
		}
		if(cropType.equals(ZYC_JINYH)){
			cropsarea = "F_jyh_syh32_bzmj_m_dns";
			amount = "F_jyh_syh32_cl_d_dns";
			outputvalue = "F_jyh_syh32_cz_wy_dns";
		}
		if(cropType.equals(ZYC_JINGJIE)){
			cropsarea = "F_jj33_bzmj_m_dns";
			amount = "F_jj33_cl_d_dns";
			outputvalue = "F_jj33_cz_wy_dns";
		}
		if(cropType.equals(ZYC_JUGENG)){
			cropsarea = "F_jg34_bzmj_m_dns";
			amount = "F_jg34_cl_d_dns";
			outputvalue = "F_jg34_cz_wy_dns";
		}
		if(cropType.equals(ZYC_JUHUA)){
			cropsarea = "F_jh35_bzmj_m_dns";
			amount = "F_jh35_cl_d_dns";
			outputvalue = "F_jh35_cz_wy_dns";
		}
		if(cropType.equals(ZYC_KUSEN)){
			cropsarea = "F_kc36_bzmj_m_dns";
			amount = "F_kc36_cl_d_dns";
			outputvalue = "F_kc36_cz_wy_dns";
		}
		if(cropType.equals(ZYC_KUXZ)){
			cropsarea = "F_kxr37_bzmj_m_dns";
			amount = "F_kxr37_cl_d_dns";
			outputvalue = "F_kxr37_cz_wy_dns";
		}
		if(cropType.equals(ZYC_LIANQ)){
			cropsarea = "F_lq38_bzmj_m_dns";
			amount = "F_lq38_cl_d_dns";
			outputvalue = "F_lq38_cz_wy_dns";
		}
		if(cropType.equals(ZYC_LINZ)){
			cropsarea = "F_lz39_bzmj_m_dns";
			amount = "F_lz39_cl_d_dns";
			outputvalue = "F_lz39_cz_wy_dns";
		}
		if(cropType.equals(ZYC_LUOHG)){
			cropsarea = "F_lhg40_bzmj_m_dns";
			amount = "F_lhg40_cl_d_dns";
			outputvalue = "F_lhg40_cz_wy_dns";
		}
		if(cropType.equals(ZYC_MAID)){
			cropsarea = "F_md41_bzmj_m_dns";
			amount = "F_md41_cl_d_dns";
			outputvalue = "F_md41_cz_wy_dns";
		}
		if(cropType.equals(ZYC_MUDP)){
			cropsarea = "F_mdp42_bzmj_m_dns";
			amount = "F_mdp42_cl_d_dns";
			outputvalue = "F_mdp42_cz_wy_dns";
		}
		if(cropType.equals(ZYC_MUX)){
			cropsarea = "F_mx43_bzmj_m_dns";
			amount = "F_mx43_cl_d_dns";
			outputvalue = "F_mx43_cz_wy_dns";
		}
		if(cropType.equals(ZYC_NVZZ)){
			cropsarea = "F_nzz44_bzmj_m_dns";
			amount = "F_nzz44_cl_d_dns";
			outputvalue = "F_nzz44_cz_wy_dns";
		}
		if(cropType.equals(ZYC_QINGH)){
			cropsarea = "F_qh45_bzmj_m_dns";
			amount = "F_qh45_cl_d_dns";
			outputvalue = "F_qh45_cz_wy_dns";
		}
		if(cropType.equals(ZYC_RENS)){
			cropsarea = "F_rc46_bzmj_m_dns";
			amount = "F_rc46_cl_d_dns";
			outputvalue = "F_rc46_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SANQI)){
			cropsarea = "F_sq47_bzmj_m_dns";
			amount = "F_sq47_cl_d_dns";
			outputvalue = "F_sq47_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SHAREN)){
			cropsarea = "F_sr48_bzmj_m_dns";
			amount = "F_sr48_cl_d_dns";
			outputvalue = "F_sr48_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SHANYAO)){
			cropsarea = "F_sy49_bzmj_m_dns";
			amount = "F_sy49_cl_d_dns";
			outputvalue = "F_sy49_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SHANZA)){
			cropsarea = "F_sz50_bzmj_m_dns";
			amount = "F_sz50_cl_d_dns";
			outputvalue = "F_sz50_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SHANZHUYU)){
			cropsarea = "F_szy51_bzmj_m_dns";
			amount = "F_szy51_cl_d_dns";
			outputvalue = "F_szy51_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SHIHU)){
			cropsarea = "F_sh52_bzmj_m_dns";
			amount = "F_sh52_cl_d_dns";
			outputvalue = "F_sh52_cz_wy_dns";
		}
		if(cropType.equals(ZYC_SUANZZ)){
			cropsarea = "F_szr53_bzmj_m_dns";
			amount = "F_szr53_cl_d_dns";
			outputvalue = "F_szr53_cz_wy_dns";
		}
		if(cropType.equals(ZYC_TAIZIS)){
			cropsarea = "F_tzc54_bzmj_m_dns";
			amount = "F_tzc54_cl_d_dns";
			outputvalue = "F_tzc54_cz_wy_dns";
		}
		if(cropType.equals(ZYC_TAOREN)){
			cropsarea = "F_tr55_bzmj_m_dns";
			amount = "F_tr55_cl_d_dns";
			outputvalue = "F_tr55_cz_wy_dns";
		}
		if(cropType.equals(ZYC_TIANMA)){
			cropsarea = "F_tm56_bzmj_m_dns";
			amount = "F_tm56_cl_d_dns";
			outputvalue = "F_tm56_cz_wy_dns";
		}
		if(cropType.equals(ZYC_WUWEIZI)){
			cropsarea = "F_wwz57_bzmj_m_dns";
			amount = "F_wwz57_cl_d_dns";
			outputvalue = "F_wwz57_cz_wy_dns";
		}
		if(cropType.equals(ZYC_XIYANGS)){
			cropsarea = "F_xyc58_bzmj_m_dns";
			amount = "F_xyc58_cl_d_dns";
			outputvalue = "F_xyc58_cz_wy_dns";
		}
		if(cropType.equals(ZYC_XIAKUCAO)){
			cropsarea = "F_xkc59_bzmj_m_dns";
			amount = "F_xkc59_cl_d_dns";
			outputvalue = "F_xkc59_cz_wy_dns";
		}
		if(cropType.equals(ZYC_XIANGFU)){
			cropsarea = "F_xf60_bzmj_m_dns";
			amount = "F_xf60_cl_d_dns";
			outputvalue = "F_xf60_cz_wy_dns";
		}
		if(cropType.equals(ZYC_XUANSEN)){
			cropsarea = "F_xc61_bzmj_m_dns";
			amount = "F_xc61_cl_d_dns";
			outputvalue = "F_xc61_cz_wy_dns";
		}
		if(cropType.equals(ZYC_YANHUSUO)){
			cropsarea = "F_yhs62_bzmj_m_dns";
			amount = "F_yhs62_cl_d_dns";
			outputvalue = "F_yhs62_cz_wy_dns";
		}
		if(cropType.equals(ZYC_YIYZ)){
			cropsarea = "F_yyr63_bzmj_m_dns";
			amount = "F_yyr63_cl_d_dns";
			outputvalue = "F_yyr63_cz_wy_dns";
		}
		if(cropType.equals(ZYC_YUJIN)){
			cropsarea = "F_yj64_bzmj_m_dns";
			amount = "F_yj64_cl_d_dns";
			outputvalue = "F_yj64_cz_wy_dns";
		}
		if(cropType.equals(ZYC_ZEXIE)){
			cropsarea = "F_zx65_bzmj_m_dns";
			amount = "F_zx65_cl_d_dns";
			outputvalue = "F_zx65_cz_wy_dns";
		}
		if(cropType.equals(ZYC_ZHEBM)){
			cropsarea = "F_zbm66_bzmj_m_dns";
			amount = "F_zbm66_cl_d_dns";
			outputvalue = "F_zbm66_cz_wy_dns";
		}
		if(cropType.equals(ZYC_ZHIZI)){
			cropsarea = "F_zz67_bzmj_m_dns";
			amount = "F_zz67_cl_d_dns";
			outputvalue = "F_zz67_cz_wy_dns";
		}
		if(cropType.equals(ZYC_QITA)){
			cropsarea = "F_qt68_bzmj_m_dns";
			amount = "F_qt68_cl_d_dns";
			outputvalue = "F_qt68_cz_wy_dns";
		}
		// Every year's call uses the same column names, so the entries differ only by year.
		for(int i=0;i<years.length;i++) {
			Map<String,Object> map=casicCropsStatisticsDao.queryIndexByCropType(ZYC_ZYCTJB,
					cropsarea,amount,outputvalue,"W_zyctjbxb",years[i],qy);
			// As in the other series, a null row gives 0.0, and a row without a numeric
			// "cropsarea" or "amount" makes Double.valueOf throw NumberFormatException.
			cropsAreas[i]=Double.valueOf(map!=null?(map.get("cropsarea")+""):String.valueOf(0));
			amounts[i]=Double.valueOf(map!=null?(map.get("amount")+""):String.valueOf(0));
		}
		StatisticsCropsVo vo=new StatisticsCropsVo();
		vo.setYears(years);
		vo.setCropsArea(cropsAreas);
		vo.setAmount(amounts);
		vo.setDivision(qy);
		vo.setCropsType(ZYC_ZYCTJB);
		return vo;
	}

	/**
	 * Vegetable series, built like queryIndexZyctjb but with two column names, the literal
	 * "W_scscqktjb1xb" and queryIndexScscqktjb1. The VO is tagged SC_SCSCQKTJB1 and carries no
	 * output value.
	 */
	@Override
	public StatisticsCropsVo queryIndexScscqktjb1(String qy, String cropType) {
		String cropsarea = "";
		String amount = "";
		String[] years=getYears(YEAR_NUM);
		Double[] amounts=new Double[YEAR_NUM];
		Double[] cropsAreas=new Double[YEAR_NUM];
		// Separate ifs again, so every test runs and the last match sets the two names.
		if(cropType.equals(SC_SCSCQKTJB1)){
			cropsarea = "F_scqn_bzmj_m_dns";
			amount = "F_scqn_cl_d_dns";
		}
		if(cropType.equals(SC_FANQIE)){
			cropsarea = "F_qz_fq_bzmj_m_dns";
			amount = "F_qz_fq_cl_d_dns";
		}
		if(cropType.equals(SC_LAJIAO)){
			cropsarea = "F_lj_bzmj_m_dns";
			amount = "F_lj_cl_d_dns";
		}
		if(cropType.equals(SC_QIEZI)){
			cropsarea = "F_qz_bzmj_m_dns";
			amount = "F_qz_cl_d_dns";
		}
		if(cropType.equals(SC_HUANGGUA)){
			cropsarea = "F_qz_hg_bzmj_m_dns";
			amount = "F_qz_hg_cl_d_dns";
		}
		if(cropType.equals(SC_XIHULU)){
			cropsarea = "F_xhl_bzmj_m_dns";
			amount = "F_xhl_cl_d_dns";
		}
		if(cropType.equals(SC_NANGUA)){
			cropsarea = "F_ng_bzmj_m_dns";
			amount = "F_ng_cl_d_dns";
		}
		if(cropType.equals(SC_DABAICAI)){
			cropsarea = "F_qz_dbc_bzmj_m_dns";
			amount = "F_qz_dbc_cl_d_dns";
		}
		if(cropType.equals(SC_QINCAI)){
			cropsarea = "F_qz_qc_bzmj_m_dns";
			amount = "F_qz_qc_cl_d_dns";
		}
		if(cropType.equals(SC_BOCAI)){
			cropsarea = "F_bc_bzmj_m_dns";
			amount = "F_bc_cl_d_dns";
		}
		if(cropType.equals(SC_XIAOYC)){
			cropsarea = "F_xyc1_bzmj_m";
			amount = "F_xyc1_cl_d";
		}
		if(cropType.equals(SC_JIQGL)){
			cropsarea = "F_qz_jqgl_bzmj_m_dns";
			amount = "F_qz_jqgl_cl_d_dns";
		}
		if(cropType.equals(SC_HUAYC)){
			cropsarea = "F_hyc_bzmj_m_dns";
			amount = "F_hyc_cl_d_dns";
		}
		if(cropType.equals(SC_QINGHC)){
			cropsarea = "F_qhc_bzmj_m_dns";
			amount = "F_qhc_cl_d_dns";
		}
		if(cropType.equals(SC_LUOB)){
			cropsarea = "F_qz_lb_bzmj_m_dns";
			amount = "F_qz_lb_cl_d_dns";
		}
		if(cropType.equals(SC_HULB)){
			cropsarea = "F_hlb_bzmj_m_dns";
			amount = "F_hlb_cl_d_dns";
		}
		if(cropType.equals(SC_JIANGD)){
			cropsarea = "F_qz_jd_bzmj_m_dns";
			amount = "F_qz_jd_cl_d_dns";
		}
		if(cropType.equals(SC_JIUC)){
			cropsarea = "F_qz_j_bzmj_m_dns";
			amount = "F_qz_j_cl_d_dns";
		}
		if(cropType.equals(SC_DACONG)){
			cropsarea = "F_dc_bzmj_m_dns";
			amount = "F_dc_cl_d_dns";
		}
		if(cropType.equals(SC_YONGC)){
			cropsarea = "F_yc_bzmj_m_dns";
			amount = "F_yc_cl_d_dns";
		}
		if(cropType.equals(SC_DASUAN)){
			cropsarea = "F_ds_bzmj_m_dns";
			amount = "F_ds_cl_d_dns";
		}
		if(cropType.equals(SC_JIANG)){
			cropsarea = "F_qz_j_bzmj_m_dns";
			amount = "F_qz_j_cl_d_dns";
		}
		if(cropType.equals(SC_LIANO)){
			cropsarea = "F_qz_lo_bzmj_m_dns";
			amount = "F_qz_lo_cl_d_dns";
		}
		if(cropType.equals(SC_JIAOBAI)){
			cropsarea = "F_jb_bzmj_m_dns";
			amount = "F_jb_cl_d_dns";
		}
		if(cropType.equals(SC_QITA)){
			cropsarea = "F_sy_qt_bzmj_m_dns";
			amount = "F_sy_qt_cl_d_dns";
		}
		if(cropType.equals(SC_PTBC)){
			cropsarea = "F_ptbc_bzmj_m_dns";
			amount = "F_ptbc_cl_d_dns";
		}
		if(cropType.equals(SC_WJ)){
			cropsarea = "F_wj_bzmj_m_dns";
			amount = "F_wj_cl_d_dns";
		}
		if(cropType.equals(SC_CD)){
			cropsarea = "F_cd_bzmj_m_dns";
			amount = "F_cd_cl_d_dns";
		}
		if(cropType.equals(SC_SY)){
			cropsarea = "F_sy_bzmj_m_dns";
			amount = "F_sy_cl_d_dns";
		}
		if(cropType.equals(SC_YT)){
			cropsarea = "F_yt_bzmj_m_dns";
			amount = "F_yt_cl_d_dns";
		}
		// The first argument is SC_SCSCQKTJB1 whichever vegetable was chosen; the choice reaches
		// the DAO only through the two column names.
		for(int i=0;i<years.length;i++) {
			Map<String,Object> map=casicCropsStatisticsDao.queryIndexScscqktjb1(SC_SCSCQKTJB1,
					cropsarea,amount,"W_scscqktjb1xb",years[i],qy);
			cropsAreas[i]=Double.valueOf(map!=null?(map.get("cropsarea")+""):String.valueOf(0));
			amounts[i]=Double.valueOf(map!=null?(map.get("amount")+""):String.valueOf(0));
		}
		StatisticsCropsVo vo=new StatisticsCropsVo();
		vo.setYears(years);
		vo.setCropsArea(cropsAreas);
		vo.setAmount(amounts);
		vo.setDivision(qy);
		vo.setCropsType(SC_SCSCQKTJB1);
		return vo;
	}

	/**
	 * Refreshes CasicCropStatistical for last year. For each crop family in turn, the DAO's
	 * per-province rows are fetched and handed to saveOrUpdateCropStatistical with that family's
	 * tag. Nothing here catches exceptions, so a failure in one family propagates, and the
	 * families after it are not processed in that call.
	 */
	@Override
	public void saveDataByCropsAll() {
		//水果
		int lastYear = DateUtil.year(DateUtil.date())-1;
		// lastYear is the calendar year before the current one, passed as its decimal text: with
		// current year Y, every query below asks for Y-1. The current year's figures are therefore
		// not refreshed by this method.
		List<CasicCropStatistical> shuiguos = casicCropsStatisticsDao.querySgsctjb2ByYears(lastYear+"");
		saveOrUpdateCropStatistical(shuiguos,SG_FRUIT);
		//茶叶
		List<CasicCropStatistical> chayes = casicCropsStatisticsDao.queryCycxqktjbByYears(lastYear+"");
		// Each family uses its own tag, and the tag is part of the upsert key, so families with
		// rows for the same province and year are stored as separate records.
		saveOrUpdateCropStatistical(chayes,CY_CYCXQKTJB);
		//中药材
		List<CasicCropStatistical> zhongyaocais = casicCropsStatisticsDao.queryByzyctjbYears(lastYear+"");
		saveOrUpdateCropStatistical(zhongyaocais,ZYC_ZYCTJB);
		//蔬菜
		List<CasicCropStatistical> shucais = casicCropsStatisticsDao.queryByScscqktjb1Years(lastYear+"");
		saveOrUpdateCropStatistical(shucais,SC_SCSCQKTJB1);
		//棉花
		List<CasicCropStatistical> mianhuas = casicCropsStatisticsDao.queryByMhcxqktjbYears(lastYear+"");
		saveOrUpdateCropStatistical(mianhuas,MH_MHCXQKTJB);
		//甘蔗
		List<CasicCropStatistical> ganzhes = casicCropsStatisticsDao.queryByGzcxqktjbYears(lastYear+"");
		saveOrUpdateCropStatistical(ganzhes,TC_GZCXQKTJB);
		//甜菜
		List<CasicCropStatistical> tiancais = casicCropsStatisticsDao.queryByTccxqktjbYears(lastYear+"");
		saveOrUpdateCropStatistical(tiancais,TC_TCCXQKTJB);
		// These rows are saved under TC_XTGSCQKTJB, a tag of their own, next to the two families
		// above.
		List<CasicCropStatistical> tianxiguans = casicCropsStatisticsDao.queryXtgscqktjbYears(lastYear+"");
		saveOrUpdateCropStatistical(tianxiguans,TC_XTGSCQKTJB);
		//大豆
		List<CasicCropStatistical> dadous = casicCropsStatisticsDao.queryDdcxqktjbByYears(lastYear+"");
		saveOrUpdateCropStatistical(dadous,DD_DDCXQKTJB);
		//花生
		List<CasicCropStatistical> huasheng = casicCropsStatisticsDao.queryHscxqktjbByYears(lastYear+"");
		saveOrUpdateCropStatistical(huasheng,HS_HSCXQKTJB);
		//油菜
		List<CasicCropStatistical> youcai = casicCropsStatisticsDao.queryYccxqktjbByYears(lastYear+"");
		saveOrUpdateCropStatistical(youcai,YC_YCCXQKTJB);
		//马
		List<CasicCropStatistical> ma = casicCropsStatisticsDao.queryMscqktjb1ByYears(lastYear+"");
		saveOrUpdateCropStatistical(ma,MA_MSCQKTJB1);
		//桑
		List<CasicCropStatistical> sangcan = casicCropsStatisticsDao.querySzcscqktjbxbByYears(lastYear+"");
		saveOrUpdateCropStatistical(sangcan,SC_SZCSCQKTJB_XB);
	}

	/**
	 * Returns num year strings counting back from the current calendar year, newest first: with
	 * current year Y and num 5, the result is [Y, Y-1, Y-2, Y-3, Y-4]. A num of 0 yields an empty
	 * array, and a negative num makes new String[num] throw NegativeArraySizeException.
	 */
	private String[] getYears(int num) {
		String[] years=new String[num];
		int currentyear = DateUtil.year(DateUtil.date());
		// The loop runs from the last index down, but each slot depends only on i, so the
		// direction does not change the result.
		for(int i=(num-1);i>=0;i--) {
			years[i] = (currentyear-i)+"";
		}
		return years;
	}


	/**
	 * Upserts each incoming row by looking for a stored CasicCropStatistical with the same year,
	 * province id, province name and crop tag. If one exists, the first match takes the three new
	 * totals. If none exists, the incoming row itself is inserted under a new id, with the tag and
	 * change flag "0". A stored record whose change flag is not "0" keeps its figures in the
	 * database. A null datas list throws NullPointerException.
	 */
	public void saveOrUpdateCropStatistical(List<CasicCropStatistical> datas,String cropType){
		datas.forEach(item->{
			// The tag comes from the cropType argument, not from the item. Province name is
			// matched as well as province id, so a province whose name changes will not find its
			// earlier record and gets a new one.
			List<CasicCropStatistical> cys = casicCropsStatisticsDao.
					selectList(new QueryWrapper<CasicCropStatistical>().lambda()
					.eq(CasicCropStatistical::getSyears,item.getSyears())
					.eq(CasicCropStatistical::getProvinceId,item.getProvinceId())
					.eq(CasicCropStatistical::getProvinceName,item.getProvinceName())
					.eq(CasicCropStatistical::getCropType,cropType));
			if(null !=cys && cys.size() > 0){
				// Only the first match is used; any further stored rows with the same key are left
				// as they are.
				CasicCropStatistical statistical = cys.get(0);
				// The totals are set on the loaded object before the flag check, but they reach
				// the database only through updateById below.
				statistical.setCopuntOutputValue(item.getCopuntOutputValue());
				statistical.setCountAmount(item.getCountAmount());
				statistical.setCountCropsarea(item.getCountCropsarea());
				// equals is called on the stored flag, so a stored record with a null change flag
				// throws NullPointerException. Only a flag of exactly "0" lets the new totals be
				// written.
				if(statistical.getChangeFlag().equals("0")){
					casicCropsStatisticsDao.updateById(statistical);
				}
			}else{
				//新增---未填报
				item.setId(UniqueIdUtil.getSuid());
				// New records get the family tag and flag "0", so later runs of saveDataByCropsAll
				// update them in place until their flag is changed.
				item.setCropType(cropType);
				item.setChangeFlag("0");
				casicCropsStatisticsDao.insert(item);
			}
		});
	}
}
