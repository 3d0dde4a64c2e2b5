/*
 * Declares two ways to apply a RepresentativeRequest, one of them scoped by business id; both may
 * throw NetworkException or IOException.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;

public interface RepresentativeUpdater {
    void applyUpdateForId(String businessId, RepresentativeRequest representativeDTO) throws NetworkException, IOException;
    void applyUpdate(RepresentativeRequest companyRep) throws NetworkException, IOException;
}
