<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml" xmlns:v="urn:schemas-microsoft-com:vml" xmlns:o="urn:schemas-microsoft-com:office:office" xml:space="preserve">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>监测点灾情即时报</w:t></w:r></w:p>
<w:p><w:r><w:t>地区：${casic.districtName!}（${casic.createOrgId!}）</w:t></w:r></w:p>
<w:p><w:r><w:t>填报单位：${casic.reportOrgName!}    填报人：${casic.reportUsername!}</w:t></w:r></w:p>
<w:p><w:r><w:t>监测点：${casic.monitoringPoint!}    监测时间：${monitoringTime}</w:t></w:r></w:p>
<w:p><w:r><w:t>灾害类型：${casic.monitoringType!}    作物：${casic.cropsType!}    生育期：${casic.growthPeriod!}</w:t></w:r></w:p>
<w:p><w:r><w:t>灾情描述：</w:t></w:r><@text casic.monitoringDesc!""/></w:p>
<#if image??><@picture "file0", image/></#if>
<w:p><w:r><w:t>填报日期：${createTime}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
<#-- a run per line of the value, line breaks between them -->
<#macro text value><#list value?split("\n") as line><w:r><w:t>${line}</w:t></w:r><#sep><w:r><w:br/></w:r></#sep></#list></#macro>
<#-- a Base64 picture as its own paragraph -->
<#macro picture name data><w:p><w:r><w:pict><w:binData w:name="wordml://${name}.png">${data}</w:binData><v:shape style="width:360pt;height:270pt"><v:imagedata src="wordml://${name}.png"/></v:shape></w:pict></w:r></w:p></#macro>
