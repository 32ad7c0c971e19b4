package unnamed;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/** The ad material cache's table: store, delete, count and list materials. */
public interface MaterialInfoDao {
    void insert(MaterialInfo entity);

    void insertAll(List<MaterialInfo> entity);

    int deleteById(int id);

    int countByPlacementId(String placementId);

    List<MaterialInfo> getAll();

    List<MaterialInfo> getBySessionId(String sessionId);

    int countBySessionId(String sessionId);

    List<MaterialInfo> getByInsertDay(int yearDay);
}
