/*
 * Holds a list of ResultsBeanX entries, each with an image, an int type, a nullable id and page, a
 * ContentDTOBean and a ProductListVOPageBean. The page bean reuses RecommendListEntity.ResultsBean
 * for its items, so both classes carry the same item type. Nothing here selects among these fields
 * by type; readers decide which ones to use.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class RecommendEntity {
    private List<RecommendEntity.ResultsBeanX> results;

    public List<RecommendEntity.ResultsBeanX> getResults() {
        return results;
    }

    public void setResults(List<RecommendEntity.ResultsBeanX> results) {
        this.results = results;
    }

    public static class ResultsBeanX {
        private String img;
        private RecommendEntity.ResultsBeanX.ProductListVOPageBean productListVOPage;
        private int type;
        /**
         * id and page are boxed Integers and may be null, unlike type, which reads 0 when unset.
         */
        private Integer id;
        private Integer page;
        private ContentDTOBean contentDTO;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public RecommendEntity.ResultsBeanX.ProductListVOPageBean getProductListVOPage() {
            return productListVOPage;
        }

        public void setProductListVOPage(RecommendEntity.ResultsBeanX.ProductListVOPageBean productListVOPage) {
            this.productListVOPage = productListVOPage;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public ContentDTOBean getContentDTO() {
            return contentDTO;
        }

        public void setContentDTO(ContentDTOBean contentDTO) {
            this.contentDTO = contentDTO;
        }

        public static class ProductListVOPageBean {
            /**
             * The item type comes from RecommendListEntity, so changes to that class change what
             * these pages hold.
             */
            private List<RecommendListEntity.ResultsBean> results;
            /**
             * pageSize here is a nullable Integer, while RecommendListEntity.pageSize is a
             * primitive int, so copying this value there needs a null check.
             */
            private Integer pageSize;

            public List<RecommendListEntity.ResultsBean> getResults() {
                return results;
            }

            public void setResults(List<RecommendListEntity.ResultsBean> results) {
                this.results = results;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }
        }
    }
}
