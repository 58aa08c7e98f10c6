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
     * @param cropType
     * @return
     */
    StatisticsCropsVo queryIndexScscqktjb1(String qy, String cropType);

    /**
     * 主要产出统计表（种粮大户）
     * @param cropType
     * @return
     */
    StatisticsCropsVo queryIndexZyctjb(String qy, String cropType);

    /**
     * 粮食作物种植情况统计表：生产主管驾驶舱
     * @param cropType
     * @return
     */
    StatisticsCropsVo queryIndexSgsctjb2(String qy, String cropType);

    /**
     * 粮食作物产出情况统计表：集团领导驾驶舱
     * @param cropType
     * @return
     */
    StatisticsCropsVo queryIndexCycxqktjb(String qy, String cropType);


    /**
     * 粮食作物产出情况统计表：生产驾驶舱
     * @param cropType
     * @return
     */
    StatisticsCropsVo queryIndextCcxqktjb(String qy, String cropType);

    /**
     * 农机作业情况统计：
     * @return
     */
    StatisticsCropsVo queryIndexMscqktjb(String qy);


    /**
     * 根据机构code获取作物按角色
     * @param qy
     * @return
     */
    StatisticsCropsVo queryCount(String year,String qy);

    /**
     * 统领地图预留接口
     * @param year
     * @return
     */
    List<MapDataViewVo> queryMapData(String year,String cropsType);

    /**
     * 新版统领乡镇地图预留接口
     * @param year
     * @return
     */
    List<MapDataViewVo> queryFarmMapData(String year);

    /**
     * Groups the staple-food map points into named lists, for the year and region given.
     */
    Map<String,List<MapDataViewVo>> queryStapleFood(String year,String dq);

    /**
     * 初始化保存数据（定时任务：优化为在判断如果当前组织缺失，进行插入）
     */
    void saveDataByCropsAll();
}
