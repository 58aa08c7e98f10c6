package com.branovik.casic.manager;

import com.branovik.casic.vo.MapDataViewVo;
import com.branovik.casic.vo.StatisticsCropsVo;

import java.util.List;
import java.util.Map;

/**
 * 首页作物统计管理
 */
public interface CropsStatisticsManager {

    /**
     * 粮食作物种植情况统计表：集团领导驾驶舱
     * @param year
     * @return
     */
    StatisticsCropsVo queryIndexScscqktjb1(String code, String year);

    /**
     * 主要产出统计表（种粮大户）
     * @param year
     * @return
     */
    StatisticsCropsVo queryIndexZyctjb(String code, String year);

    /**
     * 粮食作物种植情况统计表：生产主管驾驶舱
     * @param year
     * @return
     */
    StatisticsCropsVo queryIndexSgsctjb2(String code, String year);

    /**
     * 粮食作物产出情况统计表：集团领导驾驶舱
     * @param year
     * @return
     */
    StatisticsCropsVo queryIndexCycxqktjb(String code, String year);


    /**
     * 粮食作物产出情况统计表：生产驾驶舱
     * @param year
     * @return
     */
    StatisticsCropsVo queryIndextCcxqktjb(String code, String year);

    /**
     * 农机作业情况统计：
     * @return
     */
    StatisticsCropsVo queryIndexMscqktjb(String code);


    /**
     * 根据机构code获取作物按角色
     * @param code
     * @return
     */
    StatisticsCropsVo queryCount(String code,String year);

    /**
     * 统领地图预留接口
     * @param code
     * @return
     */
    List<MapDataViewVo> queryMapData(String code,String year);

    /**
     * 新版统领乡镇地图预留接口
     * @param code
     * @return
     */
    List<MapDataViewVo> queryFarmMapData(String code);

    /**
     * Groups the staple-food map points into named lists, with the same code and year arguments as
     * queryMapData.
     */
    Map<String,List<MapDataViewVo>> queryStapleFood(String code,String year);

    /**
     * 初始化保存数据（定时任务：优化为在判断如果当前组织缺失，进行插入）
     */
    void saveDataByCropsAll();
}
