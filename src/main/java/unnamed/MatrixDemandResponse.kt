/*
 * Wraps the optional business partner form returned for a matrix demand.
 */
package unnamed

data class MatrixDemandResponse(val fields: BusinessPartnerForm?)
