/*
 * Statistics queries over crop data, keyed by a year string and in most cases by the region code
 * qy. Some return view objects for map and dashboard data, and the queryIndex methods return one
 * row as a column-name map per statistics table. The ByYears family returns CasicCropStatistical
 * lists for a year. queryIndexByCropType and queryIndexScscqktjb1 receive column and table names
 * as arguments, so one query shape can read several crops.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCropStatistical;
import com.branovik.casic.vo.CasicDisasterVo;
import com.branovik.casic.vo.CasicStapleFoodVo;
import com.branovik.casic.vo.MapDataViewVo;
import com.branovik.casic.vo.StatisticsCropsVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicCropsStatisticsDao extends BaseMapper<CasicCropStatistical> {
    /**
     * Filtered by year only; it returns one MapDataViewVo per result row and an empty list when
     * none exist.
     */
    List<MapDataViewVo> queryFarmMapData(@Param("year") String year);

    /**
     * Returns a single view object, which is null when no row matches the year and qy;
     * querDisasters behaves the same way.
     */
    CasicStapleFoodVo queryStapleFood(@Param("year") String year,@Param("qy") String qy);

    CasicDisasterVo querDisasters(@Param("year") String year,@Param("qy") String qy);

    List<StatisticsCropsVo> quryCountData(@Param("year") String year,@Param("qy") String qy);

    /**
     * Takes a cropType in addition to the year and qy pair used by quryCountData.
     */
    List<StatisticsCropsVo> quryMapData(@Param("year") String year,@Param("qy") String qy,@Param("cropType") String cropType);

    /**
     * Each queryIndex method returns one row as a map from column name to value, or null when
     * nothing matches the year and qy.
     */
    Map<String, Object> queryIndexSgsctjb2(@Param("year") String year, @Param("qy") String qy);

    Map<String, Object> queryIndexCycxqktjb(@Param("year") String year, @Param("qy") String qy);

    Map<String, Object> queryIndexTccxqktjb(@Param("year") String year, @Param("qy") String qy);

    Map<String, Object> queryIndexGzcxqktjb(@Param("year") String year, @Param("qy") String qy);

    Map<String, Object> queryIndexMhcxqktjb(@Param("year") String year, @Param("qy") String qy);

    Map<String, Object> queryIndexMscqktjb(@Param("year") String year, @Param("qy") String qy);

    /**
     * Column and table names arrive as plain strings (crop, cropsarea, amount, outputvalue,
     * tabbleName), so the same call can read different statistics tables. The result is still a
     * single row as a column-name map.
     */
    Map<String, Object> queryIndexByCropType(
            @Param("crop") String crop,
            @Param("cropsarea") String cropsarea,
            @Param("amount") String amount,
            @Param("outputvalue") String outputvalue,
            @Param("tabbleName") String tabbleName,
            @Param("year") String year,
            @Param("qy") String qy
    );
    /**
     * 生产情况统计表（按作物）查询
     */
    Map<String, Object> queryIndexScscqktjb1(
            @Param("crop") String crop,
            @Param("cropsarea") String cropsarea,
            @Param("amount") String amount,
            @Param("tabbleName") String tabbleName,
            @Param("year") String year,
            @Param("qy") String qy
    );

    /**
     * Each ByYears method takes only a year and returns the matching CasicCropStatistical rows,
     * empty rather than null when none exist.
     */
    List<CasicCropStatistical> querySgsctjb2ByYears(@Param("year") String year);

    List<CasicCropStatistical> queryCycxqktjbByYears(@Param("year") String year);

    List<CasicCropStatistical> queryByzyctjbYears(@Param("year") String year);

    List<CasicCropStatistical> queryByScscqktjb1Years(@Param("year") String year);

    List<CasicCropStatistical> queryByMhcxqktjbYears(@Param("year") String year);

    List<CasicCropStatistical> queryByGzcxqktjbYears(@Param("year") String year);

    List<CasicCropStatistical> queryByTccxqktjbYears(@Param("year") String year);

    List<CasicCropStatistical> queryXtgscqktjbYears(@Param("year") String year);

    List<CasicCropStatistical> querySyjcxqktjbYears(@Param("year") String year);

    List<CasicCropStatistical> queryDdcxqktjbByYears(@Param("year") String year);

    List<CasicCropStatistical> queryHscxqktjbByYears(@Param("year") String year);

    List<CasicCropStatistical> queryYccxqktjbByYears(@Param("year") String year);

    List<CasicCropStatistical> queryMscqktjb1ByYears(@Param("year") String year);

    List<CasicCropStatistical> querySzcscqktjbxbByYears(@Param("year") String year);
}
