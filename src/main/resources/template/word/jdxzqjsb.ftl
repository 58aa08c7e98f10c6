<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml" xmlns:v="urn:schemas-microsoft-com:vml" xmlns:o="urn:schemas-microsoft-com:office:office" xml:space="preserve">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>${title}</w:t></w:r></w:p>
<w:p><w:r><w:t>地区：${disaster.districtName!}（${disaster.createOrgId!}）</w:t></w:r></w:p>
<w:p><w:r><w:t>填报单位：${disaster.reportOrgName!}    填报人：${disaster.reportUsername!}</w:t></w:r></w:p>
<w:p><w:r><w:t>灾害发生时间：${disasterTime}</w:t></w:r></w:p>
<w:p><w:r><w:t>灾害类型：${disaster.disasterTypeName!}</w:t></w:r></w:p>
<w:p><w:r><w:t>受灾面积（万亩）：${disaster.disasterArea!}    成灾面积（万亩）：${disaster.causeDisasterArea!}    绝收面积（万亩）：${disaster.deadHarvestArea!}</w:t></w:r></w:p>
<w:p><w:r><w:t>对作物影响的主要表现形式：</w:t></w:r><@text disaster.disasterDesc!""/></w:p>
<#if disasterimg??><#list disasterimg as img><#if img??><@picture "desc" + img?index, img/></#if></#list></#if>
<#if image??><#list image as img><@picture "file" + img?index, img/></#list></#if>
<w:p><w:r><w:t>填报日期：${createTime}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
<#-- a run per line of the value, line breaks between them -->
<#macro text value><#list value?split("\n") as line><w:r><w:t>${line}</w:t></w:r><#sep><w:r><w:br/></w:r></#sep></#list></#macro>
<#-- a Base64 picture as its own paragraph -->
<#macro picture name data><w:p><w:r><w:pict><w:binData w:name="wordml://${name}.png">${data}</w:binData><v:shape style="width:360pt;height:270pt"><v:imagedata src="wordml://${name}.png"/></v:shape></w:pict></w:r></w:p></#macro>
